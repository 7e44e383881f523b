/*
 * Keeps references to the FragmentContainerView slots in the fragment_quick_link_list layout,
 * under a FrameLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * each container by id, one after another, and returns an instance only when all of them exist.
 * The first container it cannot find stops the lookups and is named in a NullPointerException. The
 * binding holds only the container views; nothing in it creates, adds or replaces fragments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

/**
 * Each field is final. Each container field is non-null on an instance returned by bind, since
 * bind checks every lookup before constructing it.
 */
public final class QuickLinkListBinding implements ViewBinding {
  /**
   * The outermost view. bind casts the view it receives to this type, so the layout's root must be
   * a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView barmmFragment;

  @NonNull
  public final FragmentContainerView carFragment;

  @NonNull
  public final FragmentContainerView citiesFragment1;

  @NonNull
  public final FragmentContainerView citiesFragment2;

  @NonNull
  public final FragmentContainerView negrosIslandRegionFragment;

  @NonNull
  public final FragmentContainerView oavFragment;

  /**
   * Fields and lookups follow the text order of the names, so region10 to region13 come before
   * region1. All containers here share one type, so that order is the only thing telling them
   * apart.
   */
  @NonNull
  public final FragmentContainerView region10Fragment;

  @NonNull
  public final FragmentContainerView region11Fragment;

  @NonNull
  public final FragmentContainerView region12Fragment;

  @NonNull
  public final FragmentContainerView region13Fragment;

  @NonNull
  public final FragmentContainerView region1Fragment;

  @NonNull
  public final FragmentContainerView region2Fragment;

  @NonNull
  public final FragmentContainerView region3Fragment;

  /**
   * region4aFragment and region4bFragment are two separate required containers, each with its own
   * id and its own check in bind.
   */
  @NonNull
  public final FragmentContainerView region4aFragment;

  @NonNull
  public final FragmentContainerView region4bFragment;

  @NonNull
  public final FragmentContainerView region5Fragment;

  @NonNull
  public final FragmentContainerView region6Fragment;

  @NonNull
  public final FragmentContainerView region7Fragment;

  @NonNull
  public final FragmentContainerView region8Fragment;

  @NonNull
  public final FragmentContainerView region9Fragment;

  /**
   * Every parameter after rootView has the same type, so a swapped argument would still compile
   * and bind a container to the wrong field. The argument order must match the field assignments
   * below.
   */
  public QuickLinkListBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView barmmFragment, @NonNull FragmentContainerView carFragment,
      @NonNull FragmentContainerView citiesFragment1,
      @NonNull FragmentContainerView citiesFragment2,
      @NonNull FragmentContainerView negrosIslandRegionFragment,
      @NonNull FragmentContainerView oavFragment,
      @NonNull FragmentContainerView region10Fragment,
      @NonNull FragmentContainerView region11Fragment,
      @NonNull FragmentContainerView region12Fragment,
      @NonNull FragmentContainerView region13Fragment,
      @NonNull FragmentContainerView region1Fragment,
      @NonNull FragmentContainerView region2Fragment,
      @NonNull FragmentContainerView region3Fragment,
      @NonNull FragmentContainerView region4aFragment,
      @NonNull FragmentContainerView region4bFragment,
      @NonNull FragmentContainerView region5Fragment,
      @NonNull FragmentContainerView region6Fragment,
      @NonNull FragmentContainerView region7Fragment,
      @NonNull FragmentContainerView region8Fragment,
      @NonNull FragmentContainerView region9Fragment) {
    this.rootView = rootView;
    this.barmmFragment = barmmFragment;
    this.carFragment = carFragment;
    this.citiesFragment1 = citiesFragment1;
    this.citiesFragment2 = citiesFragment2;
    this.negrosIslandRegionFragment = negrosIslandRegionFragment;
    this.oavFragment = oavFragment;
    this.region10Fragment = region10Fragment;
    this.region11Fragment = region11Fragment;
    this.region12Fragment = region12Fragment;
    this.region13Fragment = region13Fragment;
    this.region1Fragment = region1Fragment;
    this.region2Fragment = region2Fragment;
    this.region3Fragment = region3Fragment;
    this.region4aFragment = region4aFragment;
    this.region4bFragment = region4bFragment;
    this.region5Fragment = region5Fragment;
    this.region6Fragment = region6Fragment;
    this.region7Fragment = region7Fragment;
    this.region8Fragment = region8Fragment;
    this.region9Fragment = region9Fragment;
  }

  /**
   * Returns the FrameLayout root typed as such, instead of the plain View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static QuickLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is then added to it
   * directly.
   */
  @NonNull
  public static QuickLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. Inflating with attach set to true would return parent,
    // not the FrameLayout that bind must cast.
    View root = inflater.inflate(R.layout.fragment_quick_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing container throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Stops at the first missing container. For example, if barmm_fragment and car_fragment are
   * found but cities_fragment1 is not, id is R.id.cities_fragment1 at the break, and the
   * containers listed after it are never searched.
   */
  @NonNull
  public static QuickLinkListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The normal exit is the return inside this block. Only a break reaches the throw after it.
    missingId: {
      // Assigning id before each lookup keeps the reported name correct. A lookup moved without
      // its assignment would report the previous id.
      id = R.id.barmm_fragment;
      FragmentContainerView barmmFragment = ViewBindings.findChildViewById(rootView, id);
      if (barmmFragment == null) {
        break missingId;
      }

      id = R.id.car_fragment;
      FragmentContainerView carFragment = ViewBindings.findChildViewById(rootView, id);
      if (carFragment == null) {
        break missingId;
      }

      id = R.id.cities_fragment1;
      FragmentContainerView citiesFragment1 = ViewBindings.findChildViewById(rootView, id);
      if (citiesFragment1 == null) {
        break missingId;
      }

      id = R.id.cities_fragment2;
      FragmentContainerView citiesFragment2 = ViewBindings.findChildViewById(rootView, id);
      if (citiesFragment2 == null) {
        break missingId;
      }

      id = R.id.negros_island_region_fragment;
      FragmentContainerView negrosIslandRegionFragment = ViewBindings.findChildViewById(rootView, id);
      if (negrosIslandRegionFragment == null) {
        break missingId;
      }

      id = R.id.oav_fragment;
      FragmentContainerView oavFragment = ViewBindings.findChildViewById(rootView, id);
      if (oavFragment == null) {
        break missingId;
      }

      // Because region10 is checked before region1, a layout missing both reports
      // region10_fragment.
      id = R.id.region10_fragment;
      FragmentContainerView region10Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region10Fragment == null) {
        break missingId;
      }

      id = R.id.region11_fragment;
      FragmentContainerView region11Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region11Fragment == null) {
        break missingId;
      }

      id = R.id.region12_fragment;
      FragmentContainerView region12Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region12Fragment == null) {
        break missingId;
      }

      id = R.id.region13_fragment;
      FragmentContainerView region13Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region13Fragment == null) {
        break missingId;
      }

      id = R.id.region1_fragment;
      FragmentContainerView region1Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region1Fragment == null) {
        break missingId;
      }

      id = R.id.region2_fragment;
      FragmentContainerView region2Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region2Fragment == null) {
        break missingId;
      }

      id = R.id.region3_fragment;
      FragmentContainerView region3Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region3Fragment == null) {
        break missingId;
      }

      id = R.id.region4a_fragment;
      FragmentContainerView region4aFragment = ViewBindings.findChildViewById(rootView, id);
      if (region4aFragment == null) {
        break missingId;
      }

      id = R.id.region4b_fragment;
      FragmentContainerView region4bFragment = ViewBindings.findChildViewById(rootView, id);
      if (region4bFragment == null) {
        break missingId;
      }

      id = R.id.region5_fragment;
      FragmentContainerView region5Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region5Fragment == null) {
        break missingId;
      }

      id = R.id.region6_fragment;
      FragmentContainerView region6Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region6Fragment == null) {
        break missingId;
      }

      id = R.id.region7_fragment;
      FragmentContainerView region7Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region7Fragment == null) {
        break missingId;
      }

      id = R.id.region8_fragment;
      FragmentContainerView region8Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region8Fragment == null) {
        break missingId;
      }

      id = R.id.region9_fragment;
      FragmentContainerView region9Fragment = ViewBindings.findChildViewById(rootView, id);
      if (region9Fragment == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout. A different root type
      // throws ClassCastException even with every container present.
      return new QuickLinkListBinding((FrameLayout) rootView, barmmFragment, carFragment,
          citiesFragment1, citiesFragment2, negrosIslandRegionFragment, oavFragment,
          region10Fragment, region11Fragment, region12Fragment, region13Fragment, region1Fragment,
          region2Fragment, region3Fragment, region4aFragment, region4bFragment, region5Fragment,
          region6Fragment, region7Fragment, region8Fragment, region9Fragment);
    }
    // Converts the failing numeric id into its package:type/entry name, such as one ending in
    // id/region9_fragment, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout missing a container shows up to callers as a
    // null failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
