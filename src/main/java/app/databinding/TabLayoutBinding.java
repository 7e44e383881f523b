/*
 * Binds R.layout.layout_tab, a FrameLayout root with a HorizontalScrollView and a LinearLayout tab
 * container, so callers reach both through fields. inflate builds the tree and bind looks up
 * h_scrollbar, then tab_container, failing on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView hScrollbar;

  @NonNull
  public final LinearLayout tabContainer;

  public TabLayoutBinding(@NonNull FrameLayout rootView, @NonNull HorizontalScrollView hScrollbar,
      @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.hScrollbar = hScrollbar;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both IDs are missing only h_scrollbar is named in the
      // exception.
      id = R.id.h_scrollbar;
      HorizontalScrollView hScrollbar = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hScrollbar == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new TabLayoutBinding((FrameLayout) rootView, hScrollbar, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
