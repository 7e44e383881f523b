/*
 * Holds typed references to the views of the socials dialog layout: a cancel button, three
 * LinearLayout buttons each paired with an ImageView and a TextView, a table layout and row, and a
 * text view. inflate builds the tree from R.layout.dialog_socials2 and passes the root to bind.
 * bind looks up thirteen IDs in a fixed order. It throws a NullPointerException naming the first
 * one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class SocialsDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Bound from the ID dummy.
   */
  @NonNull
  public final TextView dummyText;

  /**
   * Bound from ID facebook_btn1. mailBtn and twitterBtn likewise come from mail_btn1 and
   * twitter_btn1, so layout IDs and field names differ.
   */
  @NonNull
  public final LinearLayout facebookBtn;

  @NonNull
  public final ImageView facebookImg;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final LinearLayout mailBtn;

  @NonNull
  public final ImageView mailImg;

  @NonNull
  public final TextView mailText;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Bound from the ID tableRow1.
   */
  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final LinearLayout twitterBtn;

  @NonNull
  public final ImageView twitterImg;

  @NonNull
  public final TextView twitterText;

  /**
   * Stores the views exactly as passed, without lookups or checks. bind is the path that ensures
   * each one was found.
   */
  public SocialsDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView dummyText, @NonNull LinearLayout facebookBtn,
      @NonNull ImageView facebookImg, @NonNull TextView facebookText,
      @NonNull LinearLayout mailBtn, @NonNull ImageView mailImg, @NonNull TextView mailText,
      @NonNull TableLayout tableLayout, @NonNull TableRow tableRow,
      @NonNull LinearLayout twitterBtn, @NonNull ImageView twitterImg,
      @NonNull TextView twitterText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dummyText = dummyText;
    this.facebookBtn = facebookBtn;
    this.facebookImg = facebookImg;
    this.facebookText = facebookText;
    this.mailBtn = mailBtn;
    this.mailImg = mailImg;
    this.mailText = mailText;
    this.tableLayout = tableLayout;
    this.tableRow = tableRow;
    this.twitterBtn = twitterBtn;
    this.twitterImg = twitterImg;
    this.twitterText = twitterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attachToRoot is false. Attaching happens
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_socials2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialsDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it at the first missing view. For
    // example, if facebook_img is absent, id stays R.id.facebook_img and the mail, table and
    // twitter lookups never run.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dummy;
      TextView dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.facebook_btn1;
      LinearLayout facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.facebook_img;
      ImageView facebookImg = ViewBindings.findChildViewById(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.facebook_text;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.mail_btn1;
      LinearLayout mailBtn = ViewBindings.findChildViewById(rootView, id);
      if (mailBtn == null) {
        break missingId;
      }

      id = R.id.mail_img;
      ImageView mailImg = ViewBindings.findChildViewById(rootView, id);
      if (mailImg == null) {
        break missingId;
      }

      id = R.id.mail_text;
      TextView mailText = ViewBindings.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.twitter_btn1;
      LinearLayout twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      id = R.id.twitter_img;
      ImageView twitterImg = ViewBindings.findChildViewById(rootView, id);
      if (twitterImg == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      TextView twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several adjacent parameters
      // share the LinearLayout, ImageView or TextView type, so a swap would compile and bind the
      // wrong views.
      return new SocialsDialogBinding((RelativeLayout) rootView, cancelBtn, dummyText, facebookBtn,
          facebookImg, facebookText, mailBtn, mailImg, mailText, tableLayout, tableRow, twitterBtn,
          twitterImg, twitterText);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
