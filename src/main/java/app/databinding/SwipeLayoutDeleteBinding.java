/*
 * Wraps a layout whose only element is a RelativeLayout, exposing it as both the root and
 * swipeLayout. bind makes no child lookups, so it throws only on a null root or on a root that is
 * not a RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SwipeLayoutDeleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same reference as rootView, because the layout's root is this view.
   */
  @NonNull
  public final RelativeLayout swipeLayout;

  public SwipeLayoutDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout swipeLayout) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with attaching done by hand below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.swipe_layout_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeLayoutDeleteBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check alone rejects a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a RelativeLayout.
    RelativeLayout swipeLayout = (RelativeLayout) rootView;

    return new SwipeLayoutDeleteBinding((RelativeLayout) rootView, swipeLayout);
  }
}
