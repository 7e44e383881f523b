/*
 * Binds the lotto drawer layout: a RelativeLayout root holding a nested RelativeLayout, a
 * LinearLayout for results and two TextViews. inflate builds the view tree and hands it to bind,
 * which resolves the four children in order and throws naming the first one missing. The root is
 * cast to RelativeLayout only once every child is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class LottoDrawerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lottoLayout;

  /**
   * A LinearLayout, unlike the forex drawer's value fields, so callers can place any number of
   * result rows in it; bind only requires it to exist.
   */
  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final TextView titleText;

  public LottoDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lottoLayout, @NonNull LinearLayout resultsLayout,
      @NonNull TextView seeMoreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lottoLayout = lottoLayout;
    this.resultsLayout = resultsLayout;
    this.seeMoreText = seeMoreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottoDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottoDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the drawer root when given; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.drawer_lotto, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottoDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.layout_lotto;
      RelativeLayout lottoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottoLayout == null) {
        break missingId;
      }

      id = R.id.layout_results;
      LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      // Uses the same R.id constants as the forex drawer binding, because an id name maps to one
      // integer across the app; each lookup is confined to this binding's own root.
      id = R.id.txt_see_more;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of another type than RelativeLayout passes all four lookups and then fails here
      // with a ClassCastException.
      return new LottoDrawerBinding((RelativeLayout) rootView, lottoLayout, resultsLayout,
          seeMoreText, titleText);
    }
    // Converts the failing id into its resource name so the message identifies the view, for
    // example layout_results when the results list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
