/*
 * Wraps the item_lotto_banner_ad layout, a RelativeLayout holding a TextView and an
 * AdManagerAdView from the Google Mobile Ads library. inflate creates the tree and passes it to
 * bind. bind finds the two children by id and throws, naming the first one absent. The root is
 * exposed twice, as rootLayout and as rootView, and both fields refer to the same object.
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
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class LottoBannerAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView adText;

  @NonNull
  public final AdManagerAdView adView;

  /**
   * The same RelativeLayout as rootLayout; bind passes the root in both constructor positions.
   */
  @NonNull
  public final RelativeLayout rootView;

  public LottoBannerAdBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView adText,
      @NonNull AdManagerAdView adView, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.adText = adText;
    this.adView = adView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LottoBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottoBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only shapes layout params; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.item_lotto_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottoBannerAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A missing child breaks out to the throw with id still set to it; the return is reached only
    // once both ad_text and adView are found.
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.adView;
      AdManagerAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root needs no lookup, since it is the view passed in; a root that is not a
      // RelativeLayout fails this cast.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new LottoBannerAdBinding((RelativeLayout) rootView, adText, adView, rootView1);
    }
    // Runs only after a break, so id names the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
