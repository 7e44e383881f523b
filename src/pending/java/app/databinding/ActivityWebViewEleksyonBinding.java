package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Typed reference to the one FrameLayout in activity_web_view_eleksyon. The root is a
 * ConstraintLayout.
 */
public final class ActivityWebViewEleksyonBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final FrameLayout contentFrame;

  public ActivityWebViewEleksyonBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityWebViewEleksyonBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityWebViewEleksyonBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A null parent needs
    // attachToParent false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view_eleksyon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityWebViewEleksyonBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = c_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast comes after the lookup. A root of another type throws ClassCastException, not the
      // missing-view error.
      return new ActivityWebViewEleksyonBinding((ConstraintLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
