/*
 * Collects the views of the multi-detail layout: a section bar, a pager, a frame and an included
 * bottom-toolbar layout that gets its own nested binding. inflate builds the layout and passes it
 * to bind, which finds each required child in order, delegates the included view to
 * LayoutBottomTabBinding.bind, and builds the instance only when all are present. The root
 * CoordinatorLayout is stored twice, as rootView and as container, so both fields always refer to
 * the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.eldera.eleksyon.R;

public final class MultiDetailViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout articleSecBar;

  /**
   * Nested binding built from the view found under bottom_toolbar_actionbar, so the included
   * layout's views are reached through it rather than through this class.
   */
  @androidx.annotation.NonNull
  public final LayoutBottomTabBinding bottomToolbarActionbar;

  @androidx.annotation.NonNull
  public final FrameLayout bottomToolbarActionbarFrame;

  /**
   * Same object as rootView; bind fills it by casting the root, with no lookup.
   */
  @androidx.annotation.NonNull
  public final CoordinatorLayout container;

  @androidx.annotation.NonNull
  public final ViewPager pager;

  public MultiDetailViewBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull LinearLayout articleSecBar, @androidx.annotation.NonNull LayoutBottomTabBinding bottomToolbarActionbar,
      @androidx.annotation.NonNull FrameLayout bottomToolbarActionbarFrame,
      @androidx.annotation.NonNull CoordinatorLayout container, @androidx.annotation.NonNull ViewPager pager) {
    this.rootView = rootView;
    this.articleSecBar = articleSecBar;
    this.bottomToolbarActionbar = bottomToolbarActionbar;
    this.bottomToolbarActionbarFrame = bottomToolbarActionbarFrame;
    this.container = container;
    this.pager = pager;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MultiDetailViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MultiDetailViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_multidetailview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MultiDetailViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.article_sec_bar;
      LinearLayout articleSecBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleSecBar == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar_actionbar;
      // Kept as a plain View because it is only handed to the nested bind call; the null check
      // comes first, so a missing include is reported with this id.
      View bottomToolbarActionbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarActionbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the nested bind throws, the frame and pager are
      // never looked up.
      LayoutBottomTabBinding bindingBottomToolbarActionbar = LayoutBottomTabBinding.bind(bottomToolbarActionbar);

      id = R.id.bottom_toolbar_actionbar_frame;
      FrameLayout bottomToolbarActionbarFrame =
          (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarActionbarFrame == null) {
        break missingId;
      }

      // The root fills the container field; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the pager lookup.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new MultiDetailViewBinding((CoordinatorLayout) rootView, articleSecBar,
          bindingBottomToolbarActionbar, bottomToolbarActionbarFrame, container, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with article_sec_bar, the include and the frame present but pager absent, id holds
    // R.id.pager and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
