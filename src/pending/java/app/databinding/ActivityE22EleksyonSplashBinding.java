package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import m.o0_2;
import m.q0_2;

public final class ActivityE22EleksyonSplashBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  public ActivityE22EleksyonSplashBinding(@o0_2 RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityE22EleksyonSplashBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityE22EleksyonSplashBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_e22_eleksyon_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child views to look up, so nothing else touches rootView before the cast. This
   * check makes a null root fail with a named NullPointerException instead of producing a binding
   * that holds null.
   */
  @o0_2
  public static ActivityE22EleksyonSplashBinding bind(@o0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityE22EleksyonSplashBinding((RelativeLayout) rootView);
  }
}
