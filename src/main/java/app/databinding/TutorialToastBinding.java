/*
 * Gives typed access to the views of the tutorial_toast layout: an image and a message text inside
 * a RelativeLayout root. inflate builds the layout and passes the root to bind. bind requires both
 * children and throws a NullPointerException naming the first one missing. The root is stored
 * twice, as rootView and rootCopy, and both refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TutorialToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView customToastImage;

  /**
   * Refers to the same object as rootView, since bind passes the one root for both.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final TextView customToastMessage;

  public TutorialToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView customToastImage,
      @NonNull RelativeLayout rootCopy, @NonNull TextView customToastMessage) {
    this.rootView = rootView;
    this.customToastImage = customToastImage;
    this.rootCopy = rootCopy;
    this.customToastMessage = customToastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_toast, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialToastBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.custom_toast_image;
      ImageView customToastImage = ViewBindings.findChildViewById(rootView, id);
      if (customToastImage == null) {
        break missingId;
      }

      // The cast runs between the two lookups, so a non-RelativeLayout root fails with
      // ClassCastException before custom_toast_message is checked.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.custom_toast_message;
      TextView customToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (customToastMessage == null) {
        break missingId;
      }

      return new TutorialToastBinding((RelativeLayout) rootView, customToastImage, rootCopy,
          customToastMessage);
    }
    // id is either custom_toast_image or custom_toast_message, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
