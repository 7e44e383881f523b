package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx;
import com.eldera.eleksyon.widgets.OtherPhotoWidget;
import com.eldera.eleksyon.widgets.OtherStoryWidget;
import com.eldera.eleksyon.widgets.OtherVideoWidget;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Typed holders for the views of detail_webview. Every field is set once in the constructor and
 * never reassigned.
 */
public final class DetailWebviewBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView adText;

  @o0_2
  public final FrameLayout adView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @o0_2
  public final RelativeLayout contentLayout;

  @o0_2
  public final TextView otherPhotoLabel;

  @o0_2
  public final OtherPhotoWidget otherPhotoList;

  @o0_2
  public final LinearLayout otherPhotoStack;

  @o0_2
  public final TextView otherStoryLabel;

  @o0_2
  public final OtherStoryWidget otherStoryList;

  @o0_2
  public final LinearLayout otherStoryStack;

  @o0_2
  public final TextView otherVideoLabel;

  @o0_2
  public final OtherVideoWidget otherVideoList;

  @o0_2
  public final LinearLayout otherVideoStack;

  @o0_2
  public final CircularProgressIndicator progressBar;

  @o0_2
  public final PullToZoomScrollViewEx scrollPullView;

  @o0_2
  public final ComposeView shimmerComposer;

  public DetailWebviewBinding(@o0_2 RelativeLayout rootView, @o0_2 TextView adText,
      @o0_2 FrameLayout adView, @o0_2 RelativeLayout contentLayout,
      @o0_2 TextView otherPhotoLabel, @o0_2 OtherPhotoWidget otherPhotoList,
      @o0_2 LinearLayout otherPhotoStack, @o0_2 TextView otherStoryLabel,
      @o0_2 OtherStoryWidget otherStoryList, @o0_2 LinearLayout otherStoryStack,
      @o0_2 TextView otherVideoLabel, @o0_2 OtherVideoWidget otherVideoList,
      @o0_2 LinearLayout otherVideoStack, @o0_2 CircularProgressIndicator progressBar,
      @o0_2 PullToZoomScrollViewEx scrollPullView, @o0_2 ComposeView shimmerComposer) {
    this.rootView = rootView;
    this.adText = adText;
    this.adView = adView;
    this.contentLayout = contentLayout;
    this.otherPhotoLabel = otherPhotoLabel;
    this.otherPhotoList = otherPhotoList;
    this.otherPhotoStack = otherPhotoStack;
    this.otherStoryLabel = otherStoryLabel;
    this.otherStoryList = otherStoryList;
    this.otherStoryStack = otherStoryStack;
    this.otherVideoLabel = otherVideoLabel;
    this.otherVideoList = otherVideoList;
    this.otherVideoStack = otherVideoStack;
    this.progressBar = progressBar;
    this.scrollPullView = scrollPullView;
    this.shimmerComposer = shimmerComposer;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DetailWebviewBinding inflate(@o0_2 LayoutInflater inflater) {
    // With a null parent, the layout root's own layout_ attributes are not resolved against any
    // parent. Use the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DetailWebviewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind expects. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.detail_webview, parent, false);
    // If attachToParent is true and parent is null, addView fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException. Each
   * required child must be present, or a NullPointerException names it.
   */
  @o0_2
  public static DetailWebviewBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order. Reordering them changes which id is reported when several views
      // are missing.
      id = R.id.ad_text;
      TextView adText = (TextView) c_2.a(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = (FrameLayout) c_2.a(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The content layout is the root itself, so there is no lookup and this step cannot fail.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.other_photo_label;
      TextView otherPhotoLabel = (TextView) c_2.a(rootView, id);
      if (otherPhotoLabel == null) {
        break missingId;
      }

      id = R.id.other_photo_list;
      OtherPhotoWidget otherPhotoList = (OtherPhotoWidget) c_2.a(rootView, id);
      if (otherPhotoList == null) {
        break missingId;
      }

      id = R.id.other_photo_stack;
      LinearLayout otherPhotoStack = (LinearLayout) c_2.a(rootView, id);
      if (otherPhotoStack == null) {
        break missingId;
      }

      id = R.id.other_story_label;
      TextView otherStoryLabel = (TextView) c_2.a(rootView, id);
      if (otherStoryLabel == null) {
        break missingId;
      }

      id = R.id.other_story_list;
      OtherStoryWidget otherStoryList = (OtherStoryWidget) c_2.a(rootView, id);
      if (otherStoryList == null) {
        break missingId;
      }

      id = R.id.other_story_stack;
      LinearLayout otherStoryStack = (LinearLayout) c_2.a(rootView, id);
      if (otherStoryStack == null) {
        break missingId;
      }

      id = R.id.other_video_label;
      TextView otherVideoLabel = (TextView) c_2.a(rootView, id);
      if (otherVideoLabel == null) {
        break missingId;
      }

      id = R.id.other_video_list;
      OtherVideoWidget otherVideoList = (OtherVideoWidget) c_2.a(rootView, id);
      if (otherVideoList == null) {
        break missingId;
      }

      id = R.id.other_video_stack;
      LinearLayout otherVideoStack = (LinearLayout) c_2.a(rootView, id);
      if (otherVideoStack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_pull_view;
      PullToZoomScrollViewEx scrollPullView = (PullToZoomScrollViewEx) c_2.a(rootView, id);
      if (scrollPullView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = (ComposeView) c_2.a(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      return new DetailWebviewBinding((RelativeLayout) rootView, adText, adView, contentLayout,
          otherPhotoLabel, otherPhotoList, otherPhotoStack, otherStoryLabel, otherStoryList,
          otherStoryStack, otherVideoLabel, otherVideoList, otherVideoStack, progressBar,
          scrollPullView, shimmerComposer);
    }
    // getResourceName gives a readable name such as "package:id/ad_text" instead of the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
