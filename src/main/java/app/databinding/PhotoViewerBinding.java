/*
 * Binds the photo viewer layout, whose FrameLayout root also serves as container and holds a
 * GestureImageView and a text view. bind casts the root first, then looks up iv_photo and
 * tv_current_matrix. A missing child ends the lookup and raises a NullPointerException carrying
 * that child's resource name. Both inflate overloads route through bind, so they share these
 * checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.eldera.eleksyon.R;

public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GestureImageView photo;

  @NonNull
  public final TextView matrixText;

  public PhotoViewerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull GestureImageView photo, @NonNull TextView matrixText) {
    this.rootView = rootView;
    this.container = container;
    this.photo = photo;
    this.matrixText = matrixText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when both children are present. container and rootView end up as the same object.
      FrameLayout container = (FrameLayout) rootView;

      // The GestureImageView is stored as photo but found under iv_photo.
      id = R.id.iv_photo;
      GestureImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_current_matrix;
      TextView matrixText = ViewBindings.findChildViewById(rootView, id);
      if (matrixText == null) {
        break missingId;
      }

      return new PhotoViewerBinding((FrameLayout) rootView, container, photo, matrixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
