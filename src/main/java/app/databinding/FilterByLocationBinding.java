/*
 * Keeps typed references to the four location spinners and the two buttons of the
 * fragment_filter_by_location layout, whose root is a FrameLayout. Both inflate overloads create
 * the view tree and end in bind; bind can also be called directly on a view that is already
 * inflated. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first view it could not find. After construction the binding holds only final
 * references into that view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class FilterByLocationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Spinner barangaySpinner;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final Spinner regionSpinner;

  @NonNull
  public final Button resetFilterButton;

  /**
   * Stores the views as given, with no checks of its own; the guarantee that every argument is
   * present comes from bind.
   */
  public FilterByLocationBinding(@NonNull FrameLayout rootLayout, @NonNull Spinner barangaySpinner,
      @NonNull Spinner citySpinner, @NonNull Button filterButton,
      @NonNull Spinner provinceSpinner, @NonNull Spinner regionSpinner,
      @NonNull Button resetFilterButton) {
    this.rootLayout = rootLayout;
    this.barangaySpinner = barangaySpinner;
    this.citySpinner = citySpinner;
    this.filterButton = filterButton;
    this.provinceSpinner = provinceSpinner;
    this.regionSpinner = regionSpinner;
    this.resetFilterButton = resetFilterButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FilterByLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stands alone until the caller adds it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterByLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent is used only to build layout params; any
    // attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_filter_by_location, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterByLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the failed lookup; the return inside is reached only when all six views are found. For
    // example, if region_spinner is absent, the first four lookups succeed and id is left at
    // R.id.region_spinner.
    missingId: {
      id = R.id.barangay_spinner;
      Spinner barangaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (barangaySpinner == null) {
        break missingId;
      }

      id = R.id.city_spinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.province_spinner;
      Spinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

      id = R.id.region_spinner;
      Spinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      id = R.id.reset_filter_button;
      Button resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of any other type raises
      // ClassCastException instead of the missing-view error.
      return new FilterByLocationBinding((FrameLayout) rootView, barangaySpinner, citySpinner,
          filterButton, provinceSpinner, regionSpinner, resetFilterButton);
    }
    // Reached only through a break, so the message names only the first missing view; views later
    // in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
