package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.widgets.BottomNavigationWidget;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for layout_bottom_tab. The root itself is the BottomNavigationWidget, so getRoot returns
 * that type rather than a plain layout.
 */
public final class LayoutBottomTabBinding implements b_2 {
  @o0_2
  public final BottomNavigationWidget rootView;

  /**
   * Typed as View, so the layout may change this view's class without touching this binding. The
   * same holds for every View field here.
   */
  @o0_2
  public final View bookmarkLayoutTab;

  @o0_2
  public final View coverStoryLayoutTab;

  /**
   * The only child with a concrete type. bind casts it and throws ClassCastException if the layout
   * uses another class.
   */
  @o0_2
  public final RelativeLayout discoverMoreLayoutTab;

  @o0_2
  public final View discoverMoreLayoutTabIcon;

  @o0_2
  public final View homeLayoutTab;

  @o0_2
  public final View liveLayoutTab;

  @o0_2
  public final View tabBookmarkUnderline;

  @o0_2
  public final View tabCoverStoryUnderline;

  @o0_2
  public final View tabHomeUnderline;

  @o0_2
  public final View tabLiveUnderline;

  public LayoutBottomTabBinding(@o0_2 BottomNavigationWidget rootView,
      @o0_2 View bookmarkLayoutTab, @o0_2 View coverStoryLayoutTab,
      @o0_2 RelativeLayout discoverMoreLayoutTab,
      @o0_2 View discoverMoreLayoutTabIcon, @o0_2 View homeLayoutTab,
      @o0_2 View liveLayoutTab, @o0_2 View tabBookmarkUnderline,
      @o0_2 View tabCoverStoryUnderline, @o0_2 View tabHomeUnderline,
      @o0_2 View tabLiveUnderline) {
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
  @o0_2
  public BottomNavigationWidget getRoot() {
    return rootView;
  }

  @o0_2
  public static LayoutBottomTabBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LayoutBottomTabBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LayoutBottomTabBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // Ten required ids are checked in this order. id is reassigned before each lookup, so the
      // message names the first absent one.
      id = R.id.bookmark_layout_tab;
      View bookmarkLayoutTab = c_2.a(rootView, id);
      if (bookmarkLayoutTab == null) {
        break missingId;
      }

      id = R.id.cover_story_layout_tab;
      View coverStoryLayoutTab = c_2.a(rootView, id);
      if (coverStoryLayoutTab == null) {
        break missingId;
      }

      id = R.id.discover_more_layout_tab;
      RelativeLayout discoverMoreLayoutTab = (RelativeLayout) c_2.a(rootView, id);
      if (discoverMoreLayoutTab == null) {
        break missingId;
      }

      id = R.id.discover_more_layout_tab_icon;
      View discoverMoreLayoutTabIcon = c_2.a(rootView, id);
      if (discoverMoreLayoutTabIcon == null) {
        break missingId;
      }

      id = R.id.home_layout_tab;
      View homeLayoutTab = c_2.a(rootView, id);
      if (homeLayoutTab == null) {
        break missingId;
      }

      id = R.id.live_layout_tab;
      View liveLayoutTab = c_2.a(rootView, id);
      if (liveLayoutTab == null) {
        break missingId;
      }

      id = R.id.tab_bookmark_underline;
      View tabBookmarkUnderline = c_2.a(rootView, id);
      if (tabBookmarkUnderline == null) {
        break missingId;
      }

      id = R.id.tab_cover_story_underline;
      View tabCoverStoryUnderline = c_2.a(rootView, id);
      if (tabCoverStoryUnderline == null) {
        break missingId;
      }

      id = R.id.tab_home_underline;
      View tabHomeUnderline = c_2.a(rootView, id);
      if (tabHomeUnderline == null) {
        break missingId;
      }

      id = R.id.tab_live_underline;
      View tabLiveUnderline = c_2.a(rootView, id);
      if (tabLiveUnderline == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new LayoutBottomTabBinding((BottomNavigationWidget) rootView, bookmarkLayoutTab,
          coverStoryLayoutTab, discoverMoreLayoutTab, discoverMoreLayoutTabIcon, homeLayoutTab,
          liveLayoutTab, tabBookmarkUnderline, tabCoverStoryUnderline, tabHomeUnderline,
          tabLiveUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
