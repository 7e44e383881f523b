/*
 * Binds smart_search_field_spinner_text_view, a LinearLayout holding two text views, fieldLocation
 * and fieldName. inflate builds the layout and passes it to bind. bind finds field_location, then
 * field_name, and throws a NullPointerException naming the first one missing; otherwise both
 * references are set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class SmartSearchFieldSpinnerTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fieldLocation;

  @NonNull
  public final TextView fieldName;

  /**
   * Both parameters are TextViews, so swapping fieldLocation and fieldName compiles but shows each
   * value in the other view.
   */
  public SmartSearchFieldSpinnerTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldLocation, @NonNull TextView fieldName) {
    this.rootView = rootView;
    this.fieldLocation = fieldLocation;
    this.fieldName = fieldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartSearchFieldSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartSearchFieldSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.smart_search_field_spinner_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartSearchFieldSpinnerTextViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.field_location;
      TextView fieldLocation = ViewBindings.findChildViewById(rootView, id);
      if (fieldLocation == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      return new SmartSearchFieldSpinnerTextViewBinding((LinearLayout) rootView, fieldLocation,
          fieldName);
    }
    // If both views are absent, only field_location is named, because it is looked up first and
    // ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
