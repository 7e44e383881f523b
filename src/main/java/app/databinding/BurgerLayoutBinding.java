/*
 * Wraps an inflated burger layout so callers reach its nine TextView entries, the nav bar
 * LinearLayout and nine RelativeLayout underline views through typed final fields instead of
 * repeated lookups. The inflate overloads build the view tree from
 * R.layout.e22_eleksyon_burger_layout and hand its root to bind, which finds every required child
 * by ID and feeds them all to the constructor. bind either returns a fully populated instance or
 * throws, so no field of a binding it returns is null.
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

public final class BurgerLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout; bind casts it, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView burgerBarangay;

  @NonNull
  public final TextView burgerCandidates;

  @NonNull
  public final TextView burgerCity;

  @NonNull
  public final TextView burgerFavorites;

  @NonNull
  public final TextView burgerParty;

  @NonNull
  public final TextView burgerPresident;

  @NonNull
  public final TextView burgerProvince;

  @NonNull
  public final TextView burgerSenate;

  @NonNull
  public final TextView burgerVice;

  /**
   * Looked up through R.id.eleksyon_navBar, so the field name and the resource ID differ; search
   * for that ID when tracing this view in the layout.
   */
  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final RelativeLayout underlineBarangay;

  @NonNull
  public final RelativeLayout underlineCandidates;

  @NonNull
  public final RelativeLayout underlineCity;

  @NonNull
  public final RelativeLayout underlineFavorites;

  @NonNull
  public final RelativeLayout underlineParty;

  @NonNull
  public final RelativeLayout underlinePresident;

  @NonNull
  public final RelativeLayout underlineProvince;

  @NonNull
  public final RelativeLayout underlineSenate;

  @NonNull
  public final RelativeLayout underlineVice;

  /**
   * Only stores references and does no lookups or null checks, so code calling it directly instead
   * of through bind must supply the matching views itself.
   */
  public BurgerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView burgerBarangay,
      @NonNull TextView burgerCandidates, @NonNull TextView burgerCity,
      @NonNull TextView burgerFavorites, @NonNull TextView burgerParty,
      @NonNull TextView burgerPresident, @NonNull TextView burgerProvince,
      @NonNull TextView burgerSenate, @NonNull TextView burgerVice, @NonNull LinearLayout navBar,
      @NonNull RelativeLayout underlineBarangay, @NonNull RelativeLayout underlineCandidates,
      @NonNull RelativeLayout underlineCity, @NonNull RelativeLayout underlineFavorites,
      @NonNull RelativeLayout underlineParty, @NonNull RelativeLayout underlinePresident,
      @NonNull RelativeLayout underlineProvince, @NonNull RelativeLayout underlineSenate,
      @NonNull RelativeLayout underlineVice) {
    this.rootView = rootView;
    this.burgerBarangay = burgerBarangay;
    this.burgerCandidates = burgerCandidates;
    this.burgerCity = burgerCity;
    this.burgerFavorites = burgerFavorites;
    this.burgerParty = burgerParty;
    this.burgerPresident = burgerPresident;
    this.burgerProvince = burgerProvince;
    this.burgerSenate = burgerSenate;
    this.burgerVice = burgerVice;
    this.navBar = navBar;
    this.underlineBarangay = underlineBarangay;
    this.underlineCandidates = underlineCandidates;
    this.underlineCity = underlineCity;
    this.underlineFavorites = underlineFavorites;
    this.underlineParty = underlineParty;
    this.underlinePresident = underlinePresident;
    this.underlineProvince = underlineProvince;
    this.underlineSenate = underlineSenate;
    this.underlineVice = underlineVice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into layout params until the caller adds the view somewhere.
   */
  @NonNull
  public static BurgerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BurgerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so the root gets matching
    // layout params; attaching happens on the next line, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.e22_eleksyon_burger_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's RelativeLayout root with all nineteen required
   * IDs among its descendants. Example: if every view up to burger_senate is found but burger_vice
   * is absent, the labeled block is left with id equal to R.id.burger_vice and the thrown message
   * names that resource.
   */
  @NonNull
  public static BurgerLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was missing.
    int id;
    // The labeled block is a single exit: each failed lookup breaks out to the error path below,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing ID, so only one missing view
      // is reported even if several are absent.
      id = R.id.burger_barangay;
      // The cast relies on the ID; a view with this ID but another type throws ClassCastException
      // rather than the missing-view error.
      TextView burgerBarangay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerBarangay == null) {
        break missingId;
      }

      id = R.id.burger_candidates;
      TextView burgerCandidates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerCandidates == null) {
        break missingId;
      }

      id = R.id.burger_city;
      TextView burgerCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerCity == null) {
        break missingId;
      }

      id = R.id.burger_favorites;
      TextView burgerFavorites = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerFavorites == null) {
        break missingId;
      }

      id = R.id.burger_party;
      TextView burgerParty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerParty == null) {
        break missingId;
      }

      id = R.id.burger_president;
      TextView burgerPresident = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerPresident == null) {
        break missingId;
      }

      id = R.id.burger_province;
      TextView burgerProvince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerProvince == null) {
        break missingId;
      }

      id = R.id.burger_senate;
      TextView burgerSenate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerSenate == null) {
        break missingId;
      }

      id = R.id.burger_vice;
      TextView burgerVice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (burgerVice == null) {
        break missingId;
      }

      id = R.id.eleksyon_navBar;
      LinearLayout navBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.underline_barangay;
      RelativeLayout underlineBarangay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineBarangay == null) {
        break missingId;
      }

      id = R.id.underline_candidates;
      RelativeLayout underlineCandidates = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineCandidates == null) {
        break missingId;
      }

      id = R.id.underline_city;
      RelativeLayout underlineCity = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineCity == null) {
        break missingId;
      }

      id = R.id.underline_favorites;
      RelativeLayout underlineFavorites = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineFavorites == null) {
        break missingId;
      }

      id = R.id.underline_party;
      RelativeLayout underlineParty = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineParty == null) {
        break missingId;
      }

      id = R.id.underline_president;
      RelativeLayout underlinePresident = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlinePresident == null) {
        break missingId;
      }

      id = R.id.underline_province;
      RelativeLayout underlineProvince = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineProvince == null) {
        break missingId;
      }

      id = R.id.underline_senate;
      RelativeLayout underlineSenate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineSenate == null) {
        break missingId;
      }

      id = R.id.underline_vice;
      RelativeLayout underlineVice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (underlineVice == null) {
        break missingId;
      }

      return new BurgerLayoutBinding((RelativeLayout) rootView, burgerBarangay, burgerCandidates,
          burgerCity, burgerFavorites, burgerParty, burgerPresident, burgerProvince, burgerSenate,
          burgerVice, navBar, underlineBarangay, underlineCandidates, underlineCity,
          underlineFavorites, underlineParty, underlinePresident, underlineProvince, underlineSenate,
          underlineVice);
    }
    // id is definitely assigned here because every break follows an assignment; it is turned into
    // its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
