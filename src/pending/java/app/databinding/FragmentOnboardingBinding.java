package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binds fragment_onboarding, whose only looked-up child is the ViewPager2.
 */
public final class FragmentOnboardingBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ViewPager2 viewPager;

  public FragmentOnboardingBinding(@o0_2 RelativeLayout rootView,
      @o0_2 ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentOnboardingBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentOnboardingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentOnboardingBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout.
      return new FragmentOnboardingBinding((RelativeLayout) rootView, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
