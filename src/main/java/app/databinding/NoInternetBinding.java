/*
 * Binds the three text views of a no-internet screen under a RelativeLayout root: a no-connection
 * message, a something-wrong message and a try-again button. inflate creates the layout,
 * optionally attaches it, and passes the root to bind. bind looks the three views up in order and
 * throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final TextView somethingWrongText;

  @NonNull
  public final TextView tryAgainButton;

  public NoInternetBinding(@NonNull RelativeLayout rootView, @NonNull TextView noInternetText,
      @NonNull TextView somethingWrongText, @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    this.noInternetText = noInternetText;
    this.somethingWrongText = somethingWrongText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_e22_no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break out of the block leaves id set to the view that was
    // missing.
    missingId: {
      id = R.id.eleksyon_no_internet_text;
      TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.eleksyon_something_wrong_text;
      TextView somethingWrongText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (somethingWrongText == null) {
        break missingId;
      }

      id = R.id.eleksyon_try_again_button;
      TextView tryAgainButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new NoInternetBinding((RelativeLayout) rootView, noInternetText, somethingWrongText,
          tryAgainButton);
    }
    // Example: if eleksyon_try_again_button is absent, the first two lookups pass, id holds that
    // id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
