/*
 * Binds the widget category configuration layout: a RelativeLayout root with a header
 * RelativeLayout, a title TextView and three RelativeLayouts named as buttons. Inflation always
 * ends in bind. bind resolves the five children in order and throws with the first missing id's
 * resource name. A returned binding therefore has no null fields.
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

public final class WidgetCategoryConfigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout rather than Button; bind assigns whatever view has this id to that
   * type.
   */
  @NonNull
  public final RelativeLayout btnJustIn;

  @NonNull
  public final RelativeLayout btnTopPick;

  @NonNull
  public final RelativeLayout btnTrending;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final TextView textviewTitle;

  public WidgetCategoryConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnJustIn, @NonNull RelativeLayout btnTopPick,
      @NonNull RelativeLayout btnTrending, @NonNull RelativeLayout relativeHeader,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.btnJustIn = btnJustIn;
    this.btnTopPick = btnTopPick;
    this.btnTrending = btnTrending;
    this.relativeHeader = relativeHeader;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCategoryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_widgetcategoryconfig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCategoryConfigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // If btn_top_pick were absent, the break leaves id holding that value. The message then names
    // btn_top_pick even if later views such as textviewTitle are also missing.
    missingId: {
      id = R.id.btn_just_in;
      RelativeLayout btnJustIn = ViewBindings.findChildViewById(rootView, id);
      if (btnJustIn == null) {
        break missingId;
      }

      id = R.id.btn_top_pick;
      RelativeLayout btnTopPick = ViewBindings.findChildViewById(rootView, id);
      if (btnTopPick == null) {
        break missingId;
      }

      id = R.id.btn_trending;
      RelativeLayout btnTrending = ViewBindings.findChildViewById(rootView, id);
      if (btnTrending == null) {
        break missingId;
      }

      id = R.id.relativeHeader;
      RelativeLayout relativeHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeHeader == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new WidgetCategoryConfigBinding((RelativeLayout) rootView, btnJustIn, btnTopPick,
          btnTrending, relativeHeader, textviewTitle);
    }
    // Reached only through a break, with id holding the resource that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
