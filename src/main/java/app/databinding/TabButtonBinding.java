/*
 * Binds the tab button layout, a RelativeLayout root with a caption TextView, an icon ImageView
 * and an underline view. bind finds the caption, icon and underline in that order and throws
 * naming the first id that is absent. A returned binding therefore always holds all three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class TabButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  /**
   * Kept as a plain View, so the underline element in the layout may be of any view type.
   */
  @NonNull
  public final View underline;

  public TabButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView caption,
      @NonNull ImageView icon, @NonNull View underline) {
    this.rootView = rootView;
    this.caption = caption;
    this.icon = icon;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. The root is attached
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_button_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.tab_button_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tab_button_underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after all
      // three lookups have succeeded.
      return new TabButtonBinding((RelativeLayout) rootView, caption, icon, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
