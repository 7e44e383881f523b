package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for the tab layout: a FrameLayout root with a required HorizontalScrollView and a
 * required LinearLayout.
 */
public final class TabLayoutBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final HorizontalScrollView hScrollbar;

  @o0_2
  public final LinearLayout tabContainer;

  public TabLayoutBinding(@o0_2 FrameLayout rootView, @o0_2 HorizontalScrollView hScrollbar,
      @o0_2 LinearLayout tabContainer) {
    this.rootView = rootView;
    this.hScrollbar = hScrollbar;
    this.tabContainer = tabContainer;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static TabLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TabLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TabLayoutBinding bind(@o0_2 View rootView) {
    // Lookups run h_scrollbar first, then tab_container. If both are missing, the error names
    // h_scrollbar, because id stays at the first failing lookup.
    int id;
    missingId: {
      id = R.id.h_scrollbar;
      HorizontalScrollView hScrollbar = (HorizontalScrollView) c_2.a(rootView, id);
      if (hScrollbar == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = (LinearLayout) c_2.a(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new TabLayoutBinding((FrameLayout) rootView, hScrollbar, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
