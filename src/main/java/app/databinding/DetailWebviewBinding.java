/*
 * Inflates or wraps the detail screen layout and keeps typed references to its root and fifteen
 * views. These are an ad text and its container, a label, list and stack for each of the other
 * photos, stories and videos, a progress indicator, a pull-to-zoom scroll view and a Compose host.
 * inflate creates the tree and hands it to bind. bind looks up fourteen of the views by id and
 * takes the fifteenth from the root itself. The first lookup that fails ends binding with a
 * NullPointerException naming that id, so an instance exists only when every view was found.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DetailWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final FrameLayout adView;

  /**
   * This is the same object as rootView. No id lookup backs it, so it cannot be the view reported
   * missing.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView otherPhotoLabel;

  /**
   * The custom widget type must match the class declared in the layout. Otherwise the cast in bind
   * throws a ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final OtherPhotoWidget otherPhotoList;

  @NonNull
  public final LinearLayout otherPhotoStack;

  @NonNull
  public final TextView otherStoryLabel;

  @NonNull
  public final OtherStoryWidget otherStoryList;

  @NonNull
  public final LinearLayout otherStoryStack;

  @NonNull
  public final TextView otherVideoLabel;

  @NonNull
  public final OtherVideoWidget otherVideoList;

  @NonNull
  public final LinearLayout otherVideoStack;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final PullToZoomScrollViewEx scrollPullView;

  /**
   * Hosts Compose UI inside this view tree. Binding only locates it, and nothing here sets its
   * content.
   */
  @NonNull
  public final ComposeView shimmerComposer;

  /**
   * Assigns the arguments unchecked and in the same order as the parameter list. When constructing
   * directly, keep the three label, list and stack triples in matching positions, because several
   * parameters share a type and a swap would still compile.
   */
  public DetailWebviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView adText,
      @NonNull FrameLayout adView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView otherPhotoLabel, @NonNull OtherPhotoWidget otherPhotoList,
      @NonNull LinearLayout otherPhotoStack, @NonNull TextView otherStoryLabel,
      @NonNull OtherStoryWidget otherStoryList, @NonNull LinearLayout otherStoryStack,
      @NonNull TextView otherVideoLabel, @NonNull OtherVideoWidget otherVideoList,
      @NonNull LinearLayout otherVideoStack, @NonNull CircularProgressIndicator progressBar,
      @NonNull PullToZoomScrollViewEx scrollPullView, @NonNull ComposeView shimmerComposer) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached inflation. The root is not added to any container until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached. When a parent is given, it shapes the root's layout
    // parameters, and the attach step below is done separately. attachToParent set to true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.detail_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebviewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run in the order written, and id is updated before each one. The id left after a
    // break is therefore the first missing view. For example, with other_story_list and
    // progress_bar both absent, only other_story_list is reported.
    missingId: {
      id = R.id.ad_text;
      TextView adText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws if the root element has a different type. This happens
      // after the two ad lookups and before the others run.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.other_photo_label;
      TextView otherPhotoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherPhotoLabel == null) {
        break missingId;
      }

      id = R.id.other_photo_list;
      OtherPhotoWidget otherPhotoList = (OtherPhotoWidget) ViewBindings.findChildViewById(rootView, id);
      if (otherPhotoList == null) {
        break missingId;
      }

      id = R.id.other_photo_stack;
      LinearLayout otherPhotoStack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherPhotoStack == null) {
        break missingId;
      }

      id = R.id.other_story_label;
      TextView otherStoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherStoryLabel == null) {
        break missingId;
      }

      id = R.id.other_story_list;
      OtherStoryWidget otherStoryList = (OtherStoryWidget) ViewBindings.findChildViewById(rootView, id);
      if (otherStoryList == null) {
        break missingId;
      }

      id = R.id.other_story_stack;
      LinearLayout otherStoryStack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherStoryStack == null) {
        break missingId;
      }

      id = R.id.other_video_label;
      TextView otherVideoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherVideoLabel == null) {
        break missingId;
      }

      id = R.id.other_video_list;
      OtherVideoWidget otherVideoList = (OtherVideoWidget) ViewBindings.findChildViewById(rootView, id);
      if (otherVideoList == null) {
        break missingId;
      }

      id = R.id.other_video_stack;
      LinearLayout otherVideoStack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherVideoStack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_pull_view;
      PullToZoomScrollViewEx scrollPullView = (PullToZoomScrollViewEx) ViewBindings.findChildViewById(rootView, id);
      if (scrollPullView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root is cast again for the typed rootView
      // field, while contentLayout holds the same reference.
      return new DetailWebviewBinding((RelativeLayout) rootView, adText, adView, contentLayout,
          otherPhotoLabel, otherPhotoList, otherPhotoStack, otherStoryLabel, otherStoryList,
          otherStoryStack, otherVideoLabel, otherVideoList, otherVideoStack, progressBar,
          scrollPullView, shimmerComposer);
    }
    // Only a break reaches this line. The numeric id is turned into its full resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
