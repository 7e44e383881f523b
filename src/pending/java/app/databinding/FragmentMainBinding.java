package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.widgets.CustomTabLayout;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for fragment_main. The underline is an included layout and is exposed as its own
 * binding, not as a plain view.
 */
public final class FragmentMainBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ViewPager2 pagerView;

  @o0_2
  public final CustomTabLayout tabLayout;

  @o0_2
  public final FrameLayout tabLayoutFrame;

  @o0_2
  public final ComposeView topAppBarCompose;

  @o0_2
  public final ActionbarUnderlineBinding topAppBarComposeUnderline;

  public FragmentMainBinding(@o0_2 RelativeLayout rootView, @o0_2 ViewPager2 pagerView,
      @o0_2 CustomTabLayout tabLayout, @o0_2 FrameLayout tabLayoutFrame,
      @o0_2 ComposeView topAppBarCompose,
      @o0_2 ActionbarUnderlineBinding topAppBarComposeUnderline) {
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.tabLayout = tabLayout;
    this.tabLayoutFrame = tabLayoutFrame;
    this.topAppBarCompose = topAppBarCompose;
    this.topAppBarComposeUnderline = topAppBarComposeUnderline;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentMainBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentMainBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentMainBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // The order decides which id the error names when several views are absent: the first one in
      // this sequence wins.
      id = R.id.pager_view;
      ViewPager2 pagerView = (ViewPager2) c_2.a(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = (CustomTabLayout) c_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_frame;
      FrameLayout tabLayoutFrame = (FrameLayout) c_2.a(rootView, id);
      if (tabLayoutFrame == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose;
      ComposeView topAppBarCompose = (ComposeView) c_2.a(rootView, id);
      if (topAppBarCompose == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose_underline;
      // Fetched as a plain View because its type is set by the included layout. The nested bind
      // casts it to LinearLayout.
      View topAppBarComposeUnderline = c_2.a(rootView, id);
      if (topAppBarComposeUnderline == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include reports this id. An include root of
      // the wrong type throws ClassCastException from the nested bind instead.
      ActionbarUnderlineBinding binding_topAppBarComposeUnderline = ActionbarUnderlineBinding.bind(topAppBarComposeUnderline);

      return new FragmentMainBinding((RelativeLayout) rootView, pagerView, tabLayout, tabLayoutFrame,
          topAppBarCompose, binding_topAppBarComposeUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
