package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.e25.search.widgets.SmartSearchAutoCompleteTextView;

/**
 * Binding for fragment_smart_search_widget: a RelativeLayout root with four required child views.
 */
public final class SearchWidgetBinding implements je.ViewBinding {
  @m.NonNull
  public final RelativeLayout rootView;

  @m.NonNull
  public final SmartSearchAutoCompleteTextView autoCompleteTextView;

  @m.NonNull
  public final ImageView imgSearch;

  @m.NonNull
  public final RelativeLayout searchFrame;

  @m.NonNull
  public final TextView textView2;

  public SearchWidgetBinding(@m.NonNull RelativeLayout rootView,
      @m.NonNull SmartSearchAutoCompleteTextView autoCompleteTextView,
      @m.NonNull ImageView imgSearch, @m.NonNull RelativeLayout searchFrame,
      @m.NonNull TextView textView2) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.imgSearch = imgSearch;
    this.searchFrame = searchFrame;
    this.textView2 = textView2;
  }

  @Override
  @m.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m.NonNull
  public static SearchWidgetBinding inflate(@m.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m.NonNull
  public static SearchWidgetBinding inflate(@m.NonNull LayoutInflater inflater,
      @m.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens separately. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_smart_search_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind leaves the root already attached to parent.
    return bind(root);
  }

  @m.NonNull
  public static SearchWidgetBinding bind(@m.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      // If the view with this id is present but of another type, the cast throws
      // ClassCastException instead of the missing-view error.
      SmartSearchAutoCompleteTextView autoCompleteTextView =
          (SmartSearchAutoCompleteTextView) je.ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) je.ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.search_frame;
      RelativeLayout searchFrame = (RelativeLayout) je.ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here.
      return new SearchWidgetBinding((RelativeLayout) rootView, autoCompleteTextView, imgSearch,
          searchFrame, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
