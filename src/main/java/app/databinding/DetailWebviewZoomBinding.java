/*
 * Holds typed references to a play button and three image views in the zoom view layout. inflate
 * builds the tree from R.layout.detail_webview_zoom_view and hands the root to bind. bind looks up
 * ib_video_play, img_gallery, img_photo and iv_zoom in that order. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class DetailWebviewZoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView zoomImage;

  public DetailWebviewZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton playButton, @NonNull ImageView galleryImage,
      @NonNull ImageView photoImage, @NonNull ImageView zoomImage) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.galleryImage = galleryImage;
    this.photoImage = photoImage;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebviewZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebviewZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. The root is added
    // to the parent below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_webview_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebviewZoomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so the exception after this block names the first
    // missing view. For example, if img_photo is missing, the two earlier lookups succeed, id
    // stays at R.id.img_photo, and iv_zoom is never searched.
    missingId: {
      id = R.id.ib_video_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DetailWebviewZoomBinding((RelativeLayout) rootView, playButton, galleryImage,
          photoImage, zoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
