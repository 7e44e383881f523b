/*
 * Binds the local results layout under a RelativeLayout root: ad frames, two navigation buttons,
 * two fragment containers, a progress indicator, a nested scroll view, a swipe-to-refresh layout
 * and further frames. Both inflate overloads end in bind. bind resolves the fourteen children by
 * id and only then constructs the object, so a caller never sees a partly filled binding. Any
 * absent child stops the lookups and raises a NullPointerException naming that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LocalResultHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adview;

  @NonNull
  public final FrameLayout adview2;

  @NonNull
  public final FrameLayout adview3;

  @NonNull
  public final LinearLayout adviewLayout3;

  @NonNull
  public final Button backToNationalListButton;

  @NonNull
  public final Button backToTopButton;

  @NonNull
  public final FragmentContainerView filterByLocationFragment;

  @NonNull
  public final FragmentContainerView footerFragment;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final FrameLayout senateRaceFragment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLocalResult;

  @NonNull
  public final FrameLayout votesInFrame;

  @NonNull
  public final FrameLayout whateverFrame;

  public LocalResultHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adview,
      @NonNull FrameLayout adview2, @NonNull FrameLayout adview3,
      @NonNull LinearLayout adviewLayout3, @NonNull Button backToNationalListButton,
      @NonNull Button backToTopButton, @NonNull FragmentContainerView filterByLocationFragment,
      @NonNull FragmentContainerView footerFragment,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NestedScrollView nestedScrollview, @NonNull FrameLayout senateRaceFragment,
      @NonNull SwipeRefreshLayout swipeRefreshLocalResult, @NonNull FrameLayout votesInFrame,
      @NonNull FrameLayout whateverFrame) {
    this.rootView = rootView;
    this.adview = adview;
    this.adview2 = adview2;
    this.adview3 = adview3;
    this.adviewLayout3 = adviewLayout3;
    this.backToNationalListButton = backToNationalListButton;
    this.backToTopButton = backToTopButton;
    this.filterByLocationFragment = filterByLocationFragment;
    this.footerFragment = footerFragment;
    this.loadingIndicator = loadingIndicator;
    this.nestedScrollview = nestedScrollview;
    this.senateRaceFragment = senateRaceFragment;
    this.swipeRefreshLocalResult = swipeRefreshLocalResult;
    this.votesInFrame = votesInFrame;
    this.whateverFrame = whateverFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalResultHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalResultHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView below does the
    // attaching, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local_result_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalResultHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Lookups run in field order, from adview to whateverFrame, and each id assignment comes
    // before its lookup so the throw reports the right resource. If adview2 and footerFragment
    // were both missing, the message would name adview2 only, since the block is left at the first
    // null.
    missingId: {
      id = R.id.adview;
      FrameLayout adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.adview2;
      FrameLayout adview2 = ViewBindings.findChildViewById(rootView, id);
      if (adview2 == null) {
        break missingId;
      }

      id = R.id.adview3;
      FrameLayout adview3 = ViewBindings.findChildViewById(rootView, id);
      if (adview3 == null) {
        break missingId;
      }

      id = R.id.adview_layout3;
      LinearLayout adviewLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout3 == null) {
        break missingId;
      }

      id = R.id.back_to_national_list_button;
      Button backToNationalListButton = ViewBindings.findChildViewById(rootView, id);
      if (backToNationalListButton == null) {
        break missingId;
      }

      id = R.id.back_to_top_button;
      Button backToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTopButton == null) {
        break missingId;
      }

      id = R.id.filter_by_location_fragment;
      // filterByLocationFragment and footerFragment are fetched only as container views; bind
      // attaches no fragment to them.
      FragmentContainerView filterByLocationFragment = ViewBindings.findChildViewById(rootView, id);
      if (filterByLocationFragment == null) {
        break missingId;
      }

      id = R.id.footer_fragment;
      FragmentContainerView footerFragment = ViewBindings.findChildViewById(rootView, id);
      if (footerFragment == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // The lookup's return type is generic, so the CircularProgressIndicator type is enforced at
      // this assignment. A view of another type under this id fails here with ClassCastException
      // instead of reaching the null check.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.senate_race_fragment;
      FrameLayout senateRaceFragment = ViewBindings.findChildViewById(rootView, id);
      if (senateRaceFragment == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_local_result;
      SwipeRefreshLayout swipeRefreshLocalResult = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLocalResult == null) {
        break missingId;
      }

      id = R.id.votes_in_frame;
      FrameLayout votesInFrame = ViewBindings.findChildViewById(rootView, id);
      if (votesInFrame == null) {
        break missingId;
      }

      id = R.id.whatever_frame;
      FrameLayout whateverFrame = ViewBindings.findChildViewById(rootView, id);
      if (whateverFrame == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all
      // fourteen lookups have succeeded.
      return new LocalResultHomeBinding((RelativeLayout) rootView, adview, adview2, adview3,
          adviewLayout3, backToNationalListButton, backToTopButton, filterByLocationFragment,
          footerFragment, loadingIndicator, nestedScrollview, senateRaceFragment,
          swipeRefreshLocalResult, votesInFrame, whateverFrame);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
