/*
 * Binds the forex drawer layout: a RelativeLayout root with one nested RelativeLayout and four
 * TextViews. inflate builds the layout and defers to bind, which resolves each child by id and
 * throws on the first one absent. The root is exposed twice, as rootView and as container, and
 * only the four TextViews and forexLayout are found by id.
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

public final class ForexDrawerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout forexLayout;

  /**
   * When built by bind this is the same object as rootView, since bind assigns it by casting the
   * root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Keeps the references as given; a caller using this directly may pass a container that is not
   * the root, which bind itself never does.
   */
  public ForexDrawerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout forexLayout,
      @NonNull RelativeLayout container, @NonNull TextView currencyText,
      @NonNull TextView seeMoreText, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.forexLayout = forexLayout;
    this.container = container;
    this.currencyText = currencyText;
    this.seeMoreText = seeMoreText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForexDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForexDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The drawer root receives LayoutParams from parent when one is given, while attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.drawer_forex, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForexDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.layout_forex;
      RelativeLayout forexLayout = ViewBindings.findChildViewById(rootView, id);
      if (forexLayout == null) {
        break missingId;
      }

      // No null check is needed here because rootView is already non-null; a root that is not a
      // RelativeLayout fails this cast before the TextViews are looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.txt_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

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

      id = R.id.txt_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ForexDrawerBinding((RelativeLayout) rootView, forexLayout, container,
          currencyText, seeMoreText, titleText, valueText);
    }
    // Only reachable through a break, and id then holds the last identifier tried, such as
    // txt_title if that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
