/*
 * Binds a rectangular ad item whose root is a LinearLayout holding one AdManagerAdView. bind needs
 * only the ad view by id. The root needs no lookup because the cast root is stored in two fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class LottoRectangleAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdManagerAdView adView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout root;

  public LottoRectangleAdBinding(@NonNull LinearLayout rootView, @NonNull AdManagerAdView adView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.adView = adView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottoRectangleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottoRectangleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lotto_rectangle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottoRectangleAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.adView;
      // If no AdManagerAdView exists under this id, the block is left and the throw names adView.
      AdManagerAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the item's root is not a LinearLayout; the second
      // cast below then cannot fail.
      LinearLayout root = (LinearLayout) rootView;

      return new LottoRectangleAdBinding((LinearLayout) rootView, adView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
