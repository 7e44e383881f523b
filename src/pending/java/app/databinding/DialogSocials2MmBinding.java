package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for dialog_socials2_mm. All seventeen child views are required, including dummy, so
 * removing any of them from the layout makes bind throw.
 */
public final class DialogSocials2MmBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final Button btnShare;

  @o0_2
  public final Button cancelBtn;

  @o0_2
  public final TextView dummy;

  @o0_2
  public final EditText edittxtDirectShare;

  @o0_2
  public final LinearLayout facebookBtn1;

  @o0_2
  public final ImageView facebookImg;

  @o0_2
  public final TextView facebookText;

  @o0_2
  public final LinearLayout layoutDirectShare;

  @o0_2
  public final LinearLayout mailBtn1;

  @o0_2
  public final ImageView mailImg;

  @o0_2
  public final TextView mailText;

  @o0_2
  public final TableLayout tableLayout;

  @o0_2
  public final TableRow tableRow1;

  @o0_2
  public final LinearLayout twitterBtn1;

  @o0_2
  public final ImageView twitterImg;

  @o0_2
  public final TextView twitterText;

  @o0_2
  public final TextView txtMore;

  /**
   * Arguments are positional and their types repeat: two Buttons, four LinearLayouts, three
   * ImageViews and five TextViews. Swapping facebookImg and twitterImg, for example, compiles but
   * wires each to the other's view. Keep this order matched to bind.
   */
  public DialogSocials2MmBinding(@o0_2 RelativeLayout rootView, @o0_2 Button btnShare,
      @o0_2 Button cancelBtn, @o0_2 TextView dummy, @o0_2 EditText edittxtDirectShare,
      @o0_2 LinearLayout facebookBtn1, @o0_2 ImageView facebookImg,
      @o0_2 TextView facebookText, @o0_2 LinearLayout layoutDirectShare,
      @o0_2 LinearLayout mailBtn1, @o0_2 ImageView mailImg, @o0_2 TextView mailText,
      @o0_2 TableLayout tableLayout, @o0_2 TableRow tableRow1,
      @o0_2 LinearLayout twitterBtn1, @o0_2 ImageView twitterImg,
      @o0_2 TextView twitterText, @o0_2 TextView txtMore) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cancelBtn = cancelBtn;
    this.dummy = dummy;
    this.edittxtDirectShare = edittxtDirectShare;
    this.facebookBtn1 = facebookBtn1;
    this.facebookImg = facebookImg;
    this.facebookText = facebookText;
    this.layoutDirectShare = layoutDirectShare;
    this.mailBtn1 = mailBtn1;
    this.mailImg = mailImg;
    this.mailText = mailText;
    this.tableLayout = tableLayout;
    this.tableRow1 = tableRow1;
    this.twitterBtn1 = twitterBtn1;
    this.twitterImg = twitterImg;
    this.twitterText = twitterText;
    this.txtMore = txtMore;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogSocials2MmBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogSocials2MmBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and a non-null parent only provides layout params.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_socials2_mm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogSocials2MmBinding bind(@o0_2 View rootView) {
    // Keeps the id being tried so the error below can name the first missing view. Lookups stop at
    // the first null, with btn_share checked first and txt_more last.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = (Button) c_2.a(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = (Button) c_2.a(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dummy;
      TextView dummy = (TextView) c_2.a(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.edittxt_direct_share;
      EditText edittxtDirectShare = (EditText) c_2.a(rootView, id);
      if (edittxtDirectShare == null) {
        break missingId;
      }

      id = R.id.facebook_btn1;
      LinearLayout facebookBtn1 = (LinearLayout) c_2.a(rootView, id);
      if (facebookBtn1 == null) {
        break missingId;
      }

      id = R.id.facebook_img;
      ImageView facebookImg = (ImageView) c_2.a(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.facebook_text;
      TextView facebookText = (TextView) c_2.a(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.layout_direct_share;
      LinearLayout layoutDirectShare = (LinearLayout) c_2.a(rootView, id);
      if (layoutDirectShare == null) {
        break missingId;
      }

      id = R.id.mail_btn1;
      LinearLayout mailBtn1 = (LinearLayout) c_2.a(rootView, id);
      if (mailBtn1 == null) {
        break missingId;
      }

      id = R.id.mail_img;
      ImageView mailImg = (ImageView) c_2.a(rootView, id);
      if (mailImg == null) {
        break missingId;
      }

      id = R.id.mail_text;
      TextView mailText = (TextView) c_2.a(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = (TableLayout) c_2.a(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) c_2.a(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.twitter_btn1;
      LinearLayout twitterBtn1 = (LinearLayout) c_2.a(rootView, id);
      if (twitterBtn1 == null) {
        break missingId;
      }

      id = R.id.twitter_img;
      ImageView twitterImg = (ImageView) c_2.a(rootView, id);
      if (twitterImg == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      TextView twitterText = (TextView) c_2.a(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = (TextView) c_2.a(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogSocials2MmBinding((RelativeLayout) rootView, btnShare, cancelBtn, dummy,
          edittxtDirectShare, facebookBtn1, facebookImg, facebookText, layoutDirectShare, mailBtn1,
          mailImg, mailText, tableLayout, tableRow1, twitterBtn1, twitterImg, twitterText, txtMore);
    }
    // The message ends with the full resource name, for example
    // "com.eldera.eleksyon:id/txt_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
