/*
 * Binds fragment_main, a RelativeLayout root with a ViewPager2 page area, a custom tab layout
 * inside a frame, a ComposeView top bar and an included underline layout. bind first looks up four
 * typed children. It then passes the included view to ActionbarUnderlineBinding.bind, so the
 * result holds a nested binding rather than a raw view. Any missing ID stops binding with an
 * exception that names it.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutFrame;

  @NonNull
  public final ComposeView topAppBarCompose;

  /**
   * The nested binding of the included underline layout. Its getRoot is the view found under
   * top_app_bar_compose_underline.
   */
  @NonNull
  public final ActionbarUnderlineBinding topAppBarComposeUnderline;

  public FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 pagerView,
      @NonNull CustomTabLayout tabLayout, @NonNull FrameLayout tabLayoutFrame,
      @NonNull ComposeView topAppBarCompose,
      @NonNull ActionbarUnderlineBinding topAppBarComposeUnderline) {
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.tabLayout = tabLayout;
    this.tabLayoutFrame = tabLayoutFrame;
    this.topAppBarCompose = topAppBarCompose;
    this.topAppBarComposeUnderline = topAppBarComposeUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the inflated RelativeLayout that bind expects. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: pager_view, tab_layout, tab_layout_frame, top_app_bar_compose,
    // then the underline. When a break occurs, id names the view being searched at that moment.
    missingId: {
      id = R.id.pager_view;
      ViewPager2 pagerView = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_frame;
      FrameLayout tabLayoutFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFrame == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose;
      ComposeView topAppBarCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (topAppBarCompose == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose_underline;
      // Looked up as a plain View because only the nested bind checks its type. That bind casts it
      // to LinearLayout and throws ClassCastException for any other type.
      View topAppBarComposeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarComposeUnderline == null) {
        break missingId;
      }
      // This nested bind cannot report a missing ID, because the underline binding has no child
      // lookups. The null case is already handled just above.
      ActionbarUnderlineBinding binding_topAppBarComposeUnderline = ActionbarUnderlineBinding.bind(topAppBarComposeUnderline);

      // The root cast comes after every lookup and the nested bind have succeeded.
      return new FragmentMainBinding((RelativeLayout) rootView, pagerView, tabLayout, tabLayoutFrame,
          topAppBarCompose, binding_topAppBarComposeUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
