/*
 * Binds the actionbar_underline layout, whose only bound view is its LinearLayout root. With no
 * child lookups, bind cannot fail for a missing ID. FragmentMainBinding also uses it as a nested
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActionbarUnderlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActionbarUnderlineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.actionbar_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarUnderlineBinding bind(@NonNull View rootView) {
    // No lookup touches the root before the cast, and casting null succeeds in Java. Without this
    // check a null would be stored silently. A root that is not a LinearLayout fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionbarUnderlineBinding((LinearLayout) rootView);
  }
}
