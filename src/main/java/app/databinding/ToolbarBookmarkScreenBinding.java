/*
 * Wraps the toolbar_bookmark_screen layout, whose root is itself a Toolbar with no required
 * children. inflate builds the layout and bind just checks and casts the root, so getRoot returns
 * that Toolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ToolbarBookmarkScreenBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  public ToolbarBookmarkScreenBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBookmarkScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBookmarkScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater returns the Toolbar itself rather than
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_bookmark_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBookmarkScreenBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only guard bind applies before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Toolbar throws ClassCastException here.
    return new ToolbarBookmarkScreenBinding((Toolbar) rootView);
  }
}
