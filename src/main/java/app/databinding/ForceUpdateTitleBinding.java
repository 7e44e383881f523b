/*
 * Wraps a layout whose single element is a TextView, exposing it as both the root and primaryText.
 * bind has no child lookups, so it cannot report a missing view id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ForceUpdateTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * This is the same reference as rootView, because the layout's root is the text view itself.
   */
  @NonNull
  public final TextView primaryText;

  public ForceUpdateTitleBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceUpdateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached, and attaching happens by hand below. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.force_update_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateTitleBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only thing that rejects a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a TextView.
    TextView primaryText = (TextView) rootView;

    return new ForceUpdateTitleBinding((TextView) rootView, primaryText);
  }
}
