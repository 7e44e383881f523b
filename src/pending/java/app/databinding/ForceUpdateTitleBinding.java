package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import m.o0_2;
import m.q0_2;

/**
 * The layout is a single TextView, so rootView and primaryText are the same view.
 */
public final class ForceUpdateTitleBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  @o0_2
  public final TextView primaryText;

  public ForceUpdateTitleBinding(@o0_2 TextView rootView, @o0_2 TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static ForceUpdateTitleBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ForceUpdateTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.force_update_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ForceUpdateTitleBinding bind(@o0_2 View rootView) {
    // Casting null does not throw. Without this check, a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView primaryText = (TextView) rootView;

    return new ForceUpdateTitleBinding((TextView) rootView, primaryText);
  }
}
