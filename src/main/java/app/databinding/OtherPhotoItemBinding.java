/*
 * Binds one item layout made of a LinearLayout root holding a thumbnail ImageView and a title
 * TextView. inflate builds the item and defers to bind, which requires both children by id and
 * casts the root to LinearLayout. An instance owns references to a single item's views, so each
 * inflated item needs its own binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class OtherPhotoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView otherPhotoThumbnail;

  @NonNull
  public final TextView otherPhotoTitle;

  /**
   * Stores the three references unchanged; nothing here loads an image or sets text.
   */
  public OtherPhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView otherPhotoThumbnail, @NonNull TextView otherPhotoTitle) {
    this.rootView = rootView;
    this.otherPhotoThumbnail = otherPhotoThumbnail;
    this.otherPhotoTitle = otherPhotoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets a container's LayoutParams apply to the item root
    // while leaving the decision to attach to the caller.
    View root = inflater.inflate(R.layout.layout_other_photo_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPhotoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The thumbnail is checked before the title, so when both are missing the message names
      // other_photo_thumbnail.
      id = R.id.other_photo_thumbnail;
      ImageView otherPhotoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (otherPhotoThumbnail == null) {
        break missingId;
      }

      id = R.id.other_photo_title;
      TextView otherPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherPhotoTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found; a root of another type
      // throws a ClassCastException here.
      return new OtherPhotoItemBinding((LinearLayout) rootView, otherPhotoThumbnail,
          otherPhotoTitle);
    }
    // Builds the error message from the resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
