package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for actionbar_underline. That layout has no child ids, so only the root is held.
 */
public final class ActionbarUnderlineBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  public ActionbarUnderlineBinding(@o0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActionbarUnderlineBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActionbarUnderlineBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActionbarUnderlineBinding bind(@o0_2 View rootView) {
    // Needed because nothing else here touches rootView. Casting null succeeds, so without this
    // check a null root would give a binding whose getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionbarUnderlineBinding((LinearLayout) rootView);
  }
}
