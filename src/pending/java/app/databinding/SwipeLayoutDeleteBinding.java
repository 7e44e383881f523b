package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import m.o0_2;
import m.q0_2;

/**
 * The layout is a single RelativeLayout, so swipeLayout and rootView always refer to the same
 * view.
 */
public final class SwipeLayoutDeleteBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RelativeLayout swipeLayout;

  public SwipeLayoutDeleteBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RelativeLayout swipeLayout) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static SwipeLayoutDeleteBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SwipeLayoutDeleteBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_layout_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SwipeLayoutDeleteBinding bind(@o0_2 View rootView) {
    // Needed because casting null does not throw. Without it, both fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout swipeLayout = (RelativeLayout) rootView;

    return new SwipeLayoutDeleteBinding((RelativeLayout) rootView, swipeLayout);
  }
}
