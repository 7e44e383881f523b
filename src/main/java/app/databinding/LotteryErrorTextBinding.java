/*
 * Wraps a layout whose root is a single TextView, so the binding holds just that view and bind
 * needs no child lookups; inflate creates the layout and hands it to bind, which only checks for
 * null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldera.eleksyon.R;

public final class LotteryErrorTextBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final TextView rootView;

  public LotteryErrorTextBinding(@androidx.annotation.NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public TextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LotteryErrorTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LotteryErrorTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself rather than parent; attaching is done by hand when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_lotto_error_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LotteryErrorTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // The explicit check gives the exception a message; a non-null view that is not a TextView
    // instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LotteryErrorTextBinding((TextView) rootView);
  }
}
