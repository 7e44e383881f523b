package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import m.o0_2;
import m.q0_2;

/**
 * The layout is just a FrameLayout, so adContainer and rootView are the same view.
 */
public final class FragmentAdBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout adContainer;

  public FragmentAdBinding(@o0_2 FrameLayout rootView, @o0_2 FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentAdBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentAdBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentAdBinding bind(@o0_2 View rootView) {
    // Casting null succeeds, so this check is the only thing that stops a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout adContainer = (FrameLayout) rootView;

    return new FragmentAdBinding((FrameLayout) rootView, adContainer);
  }
}
