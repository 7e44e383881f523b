package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.eldera.eleksyon.R;

import je.b_2;
import m.o0_2;
import m.q0_2;

/**
 * Binds only the root of toolbar_bookmark_screen; no child views are looked up.
 */
public final class ToolbarBookmarkScreenBinding implements b_2 {
  @o0_2
  public final Toolbar rootView;

  public ToolbarBookmarkScreenBinding(@o0_2 Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public Toolbar getRoot() {
    return rootView;
  }

  @o0_2
  public static ToolbarBookmarkScreenBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ToolbarBookmarkScreenBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_bookmark_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ToolbarBookmarkScreenBinding bind(@o0_2 View rootView) {
    // With no child lookups, this is the only check on the argument. A root that is not a Toolbar
    // fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarBookmarkScreenBinding((Toolbar) rootView);
  }
}
