/*
 * Turns the dialog_socials2_mm layout into one object whose final fields point at its root
 * RelativeLayout and at each view that bind looks up by ID. Control runs from inflate to bind to
 * the constructor: inflate builds the view tree, bind finds and casts every required view, and
 * only when all are found does it build the binding. A caller gets either a complete binding or a
 * NullPointerException naming the first ID that was not found.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogSocials2MmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView dummy;

  @NonNull
  public final EditText edittxtDirectShare;

  @NonNull
  public final LinearLayout facebookBtn1;

  @NonNull
  public final ImageView facebookImg;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final LinearLayout layoutDirectShare;

  @NonNull
  public final LinearLayout mailBtn1;

  @NonNull
  public final ImageView mailImg;

  @NonNull
  public final TextView mailText;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final LinearLayout twitterBtn1;

  @NonNull
  public final ImageView twitterImg;

  @NonNull
  public final TextView twitterText;

  @NonNull
  public final TextView txtMore;

  /**
   * The constructor is public and checks nothing itself; the non-null promise on every field holds
   * only for bindings built through bind, which refuses to call it while any lookup has failed.
   */
  public DialogSocials2MmBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShare,
      @NonNull Button cancelBtn, @NonNull TextView dummy, @NonNull EditText edittxtDirectShare,
      @NonNull LinearLayout facebookBtn1, @NonNull ImageView facebookImg,
      @NonNull TextView facebookText, @NonNull LinearLayout layoutDirectShare,
      @NonNull LinearLayout mailBtn1, @NonNull ImageView mailImg, @NonNull TextView mailText,
      @NonNull TableLayout tableLayout, @NonNull TableRow tableRow1,
      @NonNull LinearLayout twitterBtn1, @NonNull ImageView twitterImg,
      @NonNull TextView twitterText, @NonNull TextView txtMore) {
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
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout given to the constructor, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogSocials2MmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocials2MmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the view, so attachment happens only
    // through the addView call below; asking to attach while parent is null fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_socials2_mm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocials2MmBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup just failed, which the message after the block reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if btn_share is found but
      // cancel_btn is not, id is left at R.id.cancel_btn and no later view is searched.
      // findChildViewById searches below rootView, and each cast throws ClassCastException if a
      // view with the ID has another type.
      id = R.id.btn_share;
      Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dummy;
      TextView dummy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.edittxt_direct_share;
      EditText edittxtDirectShare = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittxtDirectShare == null) {
        break missingId;
      }

      id = R.id.facebook_btn1;
      LinearLayout facebookBtn1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn1 == null) {
        break missingId;
      }

      id = R.id.facebook_img;
      ImageView facebookImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.facebook_text;
      TextView facebookText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.layout_direct_share;
      LinearLayout layoutDirectShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectShare == null) {
        break missingId;
      }

      id = R.id.mail_btn1;
      LinearLayout mailBtn1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mailBtn1 == null) {
        break missingId;
      }

      id = R.id.mail_img;
      ImageView mailImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mailImg == null) {
        break missingId;
      }

      id = R.id.mail_text;
      TextView mailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.twitter_btn1;
      LinearLayout twitterBtn1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn1 == null) {
        break missingId;
      }

      id = R.id.twitter_img;
      ImageView twitterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twitterImg == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      TextView twitterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if bind
      // was given a view that is not a RelativeLayout.
      return new DialogSocials2MmBinding((RelativeLayout) rootView, btnShare, cancelBtn, dummy,
          edittxtDirectShare, facebookBtn1, facebookImg, facebookText, layoutDirectShare, mailBtn1,
          mailImg, mailText, tableLayout, tableRow1, twitterBtn1, twitterImg, twitterText, txtMore);
    }
    // The message ends with the full resource name, for example
    // "com.eldera.eleksyon:id/txt_more".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the view passed to bind lacks one of the IDs above, for example because it was
    // inflated from another layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
