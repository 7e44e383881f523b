/*
 * Holds typed references to the views of the bookmark screen layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.fragment_bookmark and pass
 * its root to bind. bind looks up each required child by ID and wraps the nested no-bookmark frame
 * in its own NoBookmarkBinding. If a view is absent, it throws a NullPointerException naming the
 * first missing ID. Once built, the object exposes only final fields and getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.widgets.CustomTabLayout;

public final class BookmarkFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView adLayout;

  @NonNull
  public final ComposeView adLayout2;

  /**
   * Same object as rootView, because bind fills both from the one cast of the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListView listView;

  /**
   * Binding for the nested view found under no_bookmark_frame. Its root is that view, which is
   * separate from noBookmarkLayout.
   */
  @NonNull
  public final NoBookmarkBinding noBookmark;

  @NonNull
  public final RelativeLayout noBookmarkLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ComposeView topAppBar;

  public BookmarkFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView adLayout, @NonNull ComposeView adLayout2,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ListView listView,
      @NonNull NoBookmarkBinding noBookmark, @NonNull RelativeLayout noBookmarkLayout,
      @NonNull CustomTabLayout tabLayout, @NonNull ComposeView topAppBar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayout2 = adLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.listView = listView;
    this.noBookmark = noBookmark;
    this.noBookmarkLayout = noBookmarkLayout;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root matching layout params, but
    // attachToRoot is false. Attaching happens below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view. For example, with ad_layout found and ad_layout_2 absent, the message names
    // ad_layout_2.
    missingId: {
      id = R.id.ad_layout;
      ComposeView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_2;
      ComposeView adLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adLayout2 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast. A
      // root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_bookmark_frame;
      View noBookmark_ = ViewBindings.findChildViewById(rootView, id);
      if (noBookmark_ == null) {
        break missingId;
      }
      // If the nested layout lacks its own required view, NoBookmarkBinding.bind throws with that
      // inner ID instead of breaking out of this block.
      NoBookmarkBinding noBookmark = NoBookmarkBinding.bind(noBookmark_);

      id = R.id.no_bookmark_layout;
      RelativeLayout noBookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarkLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose;
      ComposeView topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new BookmarkFragmentBinding((CoordinatorLayout) rootView, adLayout, adLayout2,
          coordinatorLayout, listView, noBookmark, noBookmarkLayout, tabLayout, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
