/*
 * Keeps the single TextView of the widgetcategory_list layout under its RelativeLayout root.
 * inflate builds that layout and passes the root to bind. bind returns an instance only if
 * textviewCategory is found, and otherwise throws a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class WidgetCategoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textviewCategory;

  public WidgetCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewCategory) {
    this.rootView = rootView;
    this.textviewCategory = textviewCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the RelativeLayout root rather than parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widgetcategory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With only one required view, a throw from this method can only name textviewCategory.
      id = R.id.textviewCategory;
      TextView textviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewCategory == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout. Otherwise it throws
      // ClassCastException after the lookup succeeds.
      return new WidgetCategoryBinding((RelativeLayout) rootView, textviewCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
