/*
 * Binds the views of a footer layout whose RelativeLayout root holds a LinearLayout strip and nine
 * TextView entries. Instances come from inflate, which inflates the footer layout and passes its
 * root to bind, or from calling bind directly on an existing tree. bind resolves the strip and
 * then each entry in a fixed order. It leaves the labeled block at the first null, so the thrown
 * exception names exactly that view. The root is stored twice, as rootView and as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView barangay;

  @NonNull
  public final TextView candidates;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final TextView party;

  @NonNull
  public final TextView president;

  @NonNull
  public final TextView province;

  @NonNull
  public final TextView senate;

  @NonNull
  public final TextView vice;

  /**
   * Same instance as rootView; bind supplies the root for both.
   */
  @NonNull
  public final RelativeLayout container;

  public FooterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout footer,
      @NonNull TextView barangay, @NonNull TextView candidates, @NonNull TextView city,
      @NonNull TextView favorites, @NonNull TextView party, @NonNull TextView president,
      @NonNull TextView province, @NonNull TextView senate, @NonNull TextView vice,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.footer = footer;
    this.barangay = barangay;
    this.candidates = candidates;
    this.city = city;
    this.favorites = favorites;
    this.party = party;
    this.president = president;
    this.province = province;
    this.senate = senate;
    this.vice = vice;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached, and its root layout attributes are not
    // applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false makes inflate return the footer's own root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.e22_eleksyon_footer, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Each id is written before its lookup, so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.eleksyon_footer;
      // Found anywhere below the root, not only as a direct child, since each child's findViewById
      // also searches that child's own subtree.
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_barangay;
      TextView barangay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barangay == null) {
        break missingId;
      }

      id = R.id.footer_candidates;
      TextView candidates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (candidates == null) {
        break missingId;
      }

      id = R.id.footer_city;
      TextView city = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.footer_favorites;
      TextView favorites = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.footer_party;
      TextView party = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (party == null) {
        break missingId;
      }

      id = R.id.footer_president;
      TextView president = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (president == null) {
        break missingId;
      }

      id = R.id.footer_province;
      TextView province = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.footer_senate;
      TextView senate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (senate == null) {
        break missingId;
      }

      id = R.id.footer_vice;
      TextView vice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vice == null) {
        break missingId;
      }

      // Cast only after all ten lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new FooterBinding(container, footer, barangay, candidates, city,
          favorites, party, president, province, senate, vice, container);
    }
    // Example: if footer_senate is absent, every earlier lookup passed, id holds
    // R.id.footer_senate, and getResourceName turns it into the package-qualified name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
