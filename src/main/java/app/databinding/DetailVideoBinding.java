/*
 * Holds typed references to the views of the video detail layout: two ad frames and an ad text,
 * the video image and its container, and the text views for the story fields. inflate builds the
 * tree from R.layout.activity_detail_video and passes the root to bind. bind searches thirteen
 * child IDs in a fixed order and throws a NullPointerException naming the first one missing. The
 * root view fills both rootView and coordinatorLayout, so the fifteen fields cover fourteen
 * distinct views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class DetailVideoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout adView2;

  @NonNull
  public final ImageView imgVideo;

  /**
   * Same object as rootView, because bind assigns both from the one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout layoutImg;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtKicker;

  @NonNull
  public final TextView txtPlayVideo;

  @NonNull
  public final TextView txtReporter;

  @NonNull
  public final TextView txtShowname;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewOnWeb;

  /**
   * Stores the views exactly as given, with no lookups or checks of its own. It is bind that makes
   * sure each one was found before calling this.
   */
  public DetailVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView adText,
      @NonNull FrameLayout adView, @NonNull FrameLayout adView2, @NonNull ImageView imgVideo,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout layoutImg,
      @NonNull TextView txtBody, @NonNull TextView txtDate, @NonNull TextView txtKicker,
      @NonNull TextView txtPlayVideo, @NonNull TextView txtReporter, @NonNull TextView txtShowname,
      @NonNull TextView txtTitle, @NonNull TextView txtViewOnWeb) {
    this.rootView = rootView;
    this.adText = adText;
    this.adView = adView;
    this.adView2 = adView2;
    this.imgVideo = imgVideo;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutImg = layoutImg;
    this.txtBody = txtBody;
    this.txtDate = txtDate;
    this.txtKicker = txtKicker;
    this.txtPlayVideo = txtPlayVideo;
    this.txtReporter = txtReporter;
    this.txtShowname = txtShowname;
    this.txtTitle = txtTitle;
    this.txtViewOnWeb = txtViewOnWeb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root, since attachToRoot is false
    // here. The addView below runs only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it at the first view not found. For
    // example, if every view up to txt_kicker is found but txt_play_video is absent, the message
    // names txt_play_video and the later lookups never run.
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view2;
      FrameLayout adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is obtained by cast. A root of
      // another type throws ClassCastException here, before the remaining lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout_img;
      RelativeLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_kicker;
      TextView txtKicker = ViewBindings.findChildViewById(rootView, id);
      if (txtKicker == null) {
        break missingId;
      }

      id = R.id.txt_play_video;
      TextView txtPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayVideo == null) {
        break missingId;
      }

      id = R.id.txt_reporter;
      TextView txtReporter = ViewBindings.findChildViewById(rootView, id);
      if (txtReporter == null) {
        break missingId;
      }

      id = R.id.txt_showname;
      TextView txtShowname = ViewBindings.findChildViewById(rootView, id);
      if (txtShowname == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_on_web;
      TextView txtViewOnWeb = ViewBindings.findChildViewById(rootView, id);
      if (txtViewOnWeb == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share the TextView type, so a swap would still compile.
      return new DetailVideoBinding((CoordinatorLayout) rootView, adText, adView, adView2, imgVideo,
          coordinatorLayout, layoutImg, txtBody, txtDate, txtKicker, txtPlayVideo, txtReporter,
          txtShowname, txtTitle, txtViewOnWeb);
    }
    // Converts the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
