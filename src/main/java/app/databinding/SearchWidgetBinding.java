/*
 * Binds the smart search widget layout: an autocomplete text field of the app's own type, a search
 * image, an inner frame and a text view, all under a RelativeLayout root. inflate creates the
 * layout and defers to bind, which finds each required child in a fixed order and throws with the
 * first missing id. The fields are final references into that one inflated tree, available to
 * callers once inflate or bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.e25.search.widgets.SmartSearchAutoCompleteTextView;

public final class SearchWidgetBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as SmartSearchAutoCompleteTextView, so the layout must declare that class for the cast
   * in bind to pass.
   */
  @androidx.annotation.NonNull
  public final SmartSearchAutoCompleteTextView autoCompleteTextView;

  @androidx.annotation.NonNull
  public final ImageView imgSearch;

  /**
   * A RelativeLayout found by id under the root, held apart from rootView even though both have
   * the same type.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout searchFrame;

  @androidx.annotation.NonNull
  public final TextView textView2;

  public SearchWidgetBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull SmartSearchAutoCompleteTextView autoCompleteTextView,
      @androidx.annotation.NonNull ImageView imgSearch, @androidx.annotation.NonNull RelativeLayout searchFrame,
      @androidx.annotation.NonNull TextView textView2) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.imgSearch = imgSearch;
    this.searchFrame = searchFrame;
    this.textView2 = textView2;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the widget root; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_smart_search_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchWidgetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order autoCompleteTextView, img_search, search_frame, textView2; for a
      // layout missing both img_search and textView2, id stops at R.id.img_search and only that
      // name is reported.
      id = R.id.autoCompleteTextView;
      SmartSearchAutoCompleteTextView autoCompleteTextView =
          (SmartSearchAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.search_frame;
      RelativeLayout searchFrame = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only here, so a widget root that is not a RelativeLayout fails with
      // ClassCastException after all four lookups succeed.
      return new SearchWidgetBinding((RelativeLayout) rootView, autoCompleteTextView, imgSearch,
          searchFrame, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
