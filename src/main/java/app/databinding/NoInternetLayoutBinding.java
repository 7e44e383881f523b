/*
 * Binds the no-connection layout: a RelativeLayout root with two TextViews and a retry Button.
 * Both inflate overloads funnel into bind. bind finds the three children in order and throws,
 * naming the first absent id. As a result, any binding it returns has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class NoInternetLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView eleksyonNoInternetText;

  @NonNull
  public final TextView eleksyonSomethingWrongText;

  /**
   * Only exposed here; this class attaches no listener to it.
   */
  @NonNull
  public final Button tryAgainButton;

  public NoInternetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eleksyonNoInternetText, @NonNull TextView eleksyonSomethingWrongText,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.eleksyonNoInternetText = eleksyonNoInternetText;
    this.eleksyonSomethingWrongText = eleksyonSomethingWrongText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Both texts are required, so the layout must contain each of them even if a caller shows only
    // one at a time.
    missingId: {
      id = R.id.eleksyon_no_internet_text;
      TextView eleksyonNoInternetText = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonNoInternetText == null) {
        break missingId;
      }

      id = R.id.eleksyon_something_wrong_text;
      TextView eleksyonSomethingWrongText = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonSomethingWrongText == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new NoInternetLayoutBinding((RelativeLayout) rootView, eleksyonNoInternetText,
          eleksyonSomethingWrongText, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
