package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.eldera.eleksyon.R;

/**
 * Binding for activity_multidetailview. bottomToolbarActionbar is a nested binding, not a view,
 * and container refers to the root itself.
 */
public final class MultiDetailViewBinding implements je.ViewBinding {
  @m.NonNull
  public final CoordinatorLayout rootView;

  @m.NonNull
  public final LinearLayout articleSecBar;

  @m.NonNull
  public final LayoutBottomTabBinding bottomToolbarActionbar;

  @m.NonNull
  public final FrameLayout bottomToolbarActionbarFrame;

  @m.NonNull
  public final CoordinatorLayout container;

  @m.NonNull
  public final ViewPager pager;

  public MultiDetailViewBinding(@m.NonNull CoordinatorLayout rootView,
      @m.NonNull LinearLayout articleSecBar, @m.NonNull LayoutBottomTabBinding bottomToolbarActionbar,
      @m.NonNull FrameLayout bottomToolbarActionbarFrame,
      @m.NonNull CoordinatorLayout container, @m.NonNull ViewPager pager) {
    this.rootView = rootView;
    this.articleSecBar = articleSecBar;
    this.bottomToolbarActionbar = bottomToolbarActionbar;
    this.bottomToolbarActionbarFrame = bottomToolbarActionbarFrame;
    this.container = container;
    this.pager = pager;
  }

  @Override
  @m.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @m.NonNull
  public static MultiDetailViewBinding inflate(@m.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m.NonNull
  public static MultiDetailViewBinding inflate(@m.NonNull LayoutInflater inflater,
      @m.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_multidetailview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m.NonNull
  public static MultiDetailViewBinding bind(@m.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.article_sec_bar;
      LinearLayout articleSecBar = (LinearLayout) je.ViewBindings.findChildViewById(rootView, id);
      if (articleSecBar == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar_actionbar;
      // This is fetched as a plain View because it is the root of an included layout. Its own
      // children are checked by the nested bind.
      View bottomToolbarActionbar = je.ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarActionbar == null) {
        break missingId;
      }
      // The nested bind runs before the frame and pager lookups. Anything it throws propagates
      // unchanged, ahead of those checks and without the missing-view message below.
      LayoutBottomTabBinding bindingBottomToolbarActionbar = LayoutBottomTabBinding.bind(bottomToolbarActionbar);

      id = R.id.bottom_toolbar_actionbar_frame;
      FrameLayout bottomToolbarActionbarFrame =
          (FrameLayout) je.ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarActionbarFrame == null) {
        break missingId;
      }

      // There is no lookup here, so container can never be the reported missing id. Both container
      // and rootView hold the same object.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager pager = (ViewPager) je.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout has already failed at the container cast with
      // ClassCastException.
      return new MultiDetailViewBinding((CoordinatorLayout) rootView, articleSecBar,
          bindingBottomToolbarActionbar, bottomToolbarActionbarFrame, container, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
