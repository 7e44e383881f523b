package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binds tutorial_toast: an image and a message under a RelativeLayout root, which is exposed both
 * as rootView and as rootCopy.
 */
public final class TutorialToastBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView customToastImage;

  @o0_2
  public final RelativeLayout rootCopy;

  @o0_2
  public final TextView customToastMessage;

  public TutorialToastBinding(@o0_2 RelativeLayout rootView, @o0_2 ImageView customToastImage,
      @o0_2 RelativeLayout rootCopy, @o0_2 TextView customToastMessage) {
    this.rootView = rootView;
    this.customToastImage = customToastImage;
    this.rootCopy = rootCopy;
    this.customToastMessage = customToastMessage;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static TutorialToastBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TutorialToastBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TutorialToastBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.custom_toast_image;
      ImageView customToastImage = c_2.a(rootView, id);
      if (customToastImage == null) {
        break missingId;
      }

      // rootCopy is the root view itself, so it is neither looked up nor null-checked. The cast
      // throws if the root is not a RelativeLayout.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.custom_toast_message;
      TextView customToastMessage = c_2.a(rootView, id);
      if (customToastMessage == null) {
        break missingId;
      }

      return new TutorialToastBinding((RelativeLayout) rootView, customToastImage, rootCopy,
          customToastMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
