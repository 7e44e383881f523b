/*
 * Binds layout_bottom_tab, whose root is the custom BottomNavigationWidget. It holds four tab
 * views (bookmark, cover story, home, live), four underline views, and a discover-more tab with
 * its icon. bind looks up all ten children in a fixed order and casts the root last, so a missing
 * child is reported before a wrong root type is detected. The final fields are the binding's only
 * state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.widgets.BottomNavigationWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutBottomTabBinding implements ViewBinding {
  @NonNull
  public final BottomNavigationWidget rootView;

  /**
   * Declared as a plain View, as most fields here are. bind performs no cast on it, so any view
   * type under that ID is accepted.
   */
  @NonNull
  public final View bookmarkLayoutTab;

  @NonNull
  public final View coverStoryLayoutTab;

  /**
   * The only child with a concrete type. The view under discover_more_layout_tab must be a
   * RelativeLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout discoverMoreLayoutTab;

  @NonNull
  public final View discoverMoreLayoutTabIcon;

  @NonNull
  public final View homeLayoutTab;

  @NonNull
  public final View liveLayoutTab;

  /**
   * The four underline views are separate fields from the tabs. Their lookups come after all six
   * tab-related lookups.
   */
  @NonNull
  public final View tabBookmarkUnderline;

  @NonNull
  public final View tabCoverStoryUnderline;

  @NonNull
  public final View tabHomeUnderline;

  @NonNull
  public final View tabLiveUnderline;

  public LayoutBottomTabBinding(@NonNull BottomNavigationWidget rootView,
      @NonNull View bookmarkLayoutTab, @NonNull View coverStoryLayoutTab,
      @NonNull RelativeLayout discoverMoreLayoutTab,
      @NonNull View discoverMoreLayoutTabIcon, @NonNull View homeLayoutTab,
      @NonNull View liveLayoutTab, @NonNull View tabBookmarkUnderline,
      @NonNull View tabCoverStoryUnderline, @NonNull View tabHomeUnderline,
      @NonNull View tabLiveUnderline) {
    this.rootView = rootView;
    this.bookmarkLayoutTab = bookmarkLayoutTab;
    this.coverStoryLayoutTab = coverStoryLayoutTab;
    this.discoverMoreLayoutTab = discoverMoreLayoutTab;
    this.discoverMoreLayoutTabIcon = discoverMoreLayoutTabIcon;
    this.homeLayoutTab = homeLayoutTab;
    this.liveLayoutTab = liveLayoutTab;
    this.tabBookmarkUnderline = tabBookmarkUnderline;
    this.tabCoverStoryUnderline = tabCoverStoryUnderline;
    this.tabHomeUnderline = tabHomeUnderline;
    this.tabLiveUnderline = tabLiveUnderline;
  }

  @Override
  @NonNull
  public BottomNavigationWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the BottomNavigationWidget root rather than the parent. A true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bookmark, cover story, discover-more tab and icon, home, live, then the four
    // underlines. A break leaves id at the first missing one. Example: with home_layout_tab and
    // tab_live_underline both absent, the message names home_layout_tab.
    missingId: {
      id = R.id.bookmark_layout_tab;
      // Plain View lookups involve no cast, so they can fail only by returning null.
      View bookmarkLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayoutTab == null) {
        break missingId;
      }

      id = R.id.cover_story_layout_tab;
      View coverStoryLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (coverStoryLayoutTab == null) {
        break missingId;
      }

      id = R.id.discover_more_layout_tab;
      RelativeLayout discoverMoreLayoutTab = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (discoverMoreLayoutTab == null) {
        break missingId;
      }

      id = R.id.discover_more_layout_tab_icon;
      View discoverMoreLayoutTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoverMoreLayoutTabIcon == null) {
        break missingId;
      }

      id = R.id.home_layout_tab;
      View homeLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutTab == null) {
        break missingId;
      }

      id = R.id.live_layout_tab;
      View liveLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (liveLayoutTab == null) {
        break missingId;
      }

      id = R.id.tab_bookmark_underline;
      View tabBookmarkUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabBookmarkUnderline == null) {
        break missingId;
      }

      id = R.id.tab_cover_story_underline;
      View tabCoverStoryUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabCoverStoryUnderline == null) {
        break missingId;
      }

      id = R.id.tab_home_underline;
      View tabHomeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeUnderline == null) {
        break missingId;
      }

      id = R.id.tab_live_underline;
      View tabLiveUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabLiveUnderline == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups have succeeded.
      return new LayoutBottomTabBinding((BottomNavigationWidget) rootView, bookmarkLayoutTab,
          coverStoryLayoutTab, discoverMoreLayoutTab, discoverMoreLayoutTabIcon, homeLayoutTab,
          liveLayoutTab, tabBookmarkUnderline, tabCoverStoryUnderline, tabHomeUnderline,
          tabLiveUnderline);
    }
    // The resource name in package:id/entry form is appended to the fixed prefix of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
