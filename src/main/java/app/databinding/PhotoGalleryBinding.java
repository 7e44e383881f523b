/*
 * Wraps the photo gallery layout, whose root is itself a GestureImageView. No child lookup is
 * needed, so bind only checks the root for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.eldera.eleksyon.R;

public final class PhotoGalleryBinding implements ViewBinding {
  @NonNull
  public final GestureImageView rootView;

  /**
   * Same object as rootView, because the layout has no separate child for the image.
   */
  @NonNull
  public final GestureImageView gestureImage;

  public PhotoGalleryBinding(@NonNull GestureImageView rootView,
      @NonNull GestureImageView gestureImage) {
    this.rootView = rootView;
    this.gestureImage = gestureImage;
  }

  @Override
  @NonNull
  public GestureImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGalleryBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    GestureImageView gestureImage = (GestureImageView) rootView;

    return new PhotoGalleryBinding((GestureImageView) rootView, gestureImage);
  }
}
