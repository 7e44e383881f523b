package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for the burger layout: a RelativeLayout root, nine TextViews, the LinearLayout navBar
 * and nine RelativeLayouts whose names pair them with the TextViews.
 */
public final class BurgerLayoutBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView burgerBarangay;

  @o0_2
  public final TextView burgerCandidates;

  @o0_2
  public final TextView burgerCity;

  @o0_2
  public final TextView burgerFavorites;

  @o0_2
  public final TextView burgerParty;

  @o0_2
  public final TextView burgerPresident;

  @o0_2
  public final TextView burgerProvince;

  @o0_2
  public final TextView burgerSenate;

  @o0_2
  public final TextView burgerVice;

  @o0_2
  public final LinearLayout navBar;

  @o0_2
  public final RelativeLayout underlineBarangay;

  @o0_2
  public final RelativeLayout underlineCandidates;

  @o0_2
  public final RelativeLayout underlineCity;

  @o0_2
  public final RelativeLayout underlineFavorites;

  @o0_2
  public final RelativeLayout underlineParty;

  @o0_2
  public final RelativeLayout underlinePresident;

  @o0_2
  public final RelativeLayout underlineProvince;

  @o0_2
  public final RelativeLayout underlineSenate;

  @o0_2
  public final RelativeLayout underlineVice;

  /**
   * Nine TextViews and then nine RelativeLayouts share types, so swapping two neighbouring
   * arguments still compiles and silently binds the wrong view. Call sites must keep this exact
   * order.
   */
  public BurgerLayoutBinding(@o0_2 RelativeLayout rootView, @o0_2 TextView burgerBarangay,
      @o0_2 TextView burgerCandidates, @o0_2 TextView burgerCity,
      @o0_2 TextView burgerFavorites, @o0_2 TextView burgerParty,
      @o0_2 TextView burgerPresident, @o0_2 TextView burgerProvince,
      @o0_2 TextView burgerSenate, @o0_2 TextView burgerVice, @o0_2 LinearLayout navBar,
      @o0_2 RelativeLayout underlineBarangay, @o0_2 RelativeLayout underlineCandidates,
      @o0_2 RelativeLayout underlineCity, @o0_2 RelativeLayout underlineFavorites,
      @o0_2 RelativeLayout underlineParty, @o0_2 RelativeLayout underlinePresident,
      @o0_2 RelativeLayout underlineProvince, @o0_2 RelativeLayout underlineSenate,
      @o0_2 RelativeLayout underlineVice) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static BurgerLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static BurgerLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.e22_eleksyon_burger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static BurgerLayoutBinding bind(@o0_2 View rootView) {
    // id holds the current lookup. If several views are missing, only the first in this order is
    // reported: the TextViews, then navBar, then the underlines.
    int id;
    missingId: {
      id = R.id.burger_barangay;
      TextView burgerBarangay = (TextView) c_2.a(rootView, id);
      if (burgerBarangay == null) {
        break missingId;
      }

      id = R.id.burger_candidates;
      TextView burgerCandidates = (TextView) c_2.a(rootView, id);
      if (burgerCandidates == null) {
        break missingId;
      }

      id = R.id.burger_city;
      TextView burgerCity = (TextView) c_2.a(rootView, id);
      if (burgerCity == null) {
        break missingId;
      }

      id = R.id.burger_favorites;
      TextView burgerFavorites = (TextView) c_2.a(rootView, id);
      if (burgerFavorites == null) {
        break missingId;
      }

      id = R.id.burger_party;
      TextView burgerParty = (TextView) c_2.a(rootView, id);
      if (burgerParty == null) {
        break missingId;
      }

      id = R.id.burger_president;
      TextView burgerPresident = (TextView) c_2.a(rootView, id);
      if (burgerPresident == null) {
        break missingId;
      }

      id = R.id.burger_province;
      TextView burgerProvince = (TextView) c_2.a(rootView, id);
      if (burgerProvince == null) {
        break missingId;
      }

      id = R.id.burger_senate;
      TextView burgerSenate = (TextView) c_2.a(rootView, id);
      if (burgerSenate == null) {
        break missingId;
      }

      id = R.id.burger_vice;
      TextView burgerVice = (TextView) c_2.a(rootView, id);
      if (burgerVice == null) {
        break missingId;
      }

      // The id is eleksyon_navBar although the field is navBar. Renaming the id in the layout
      // stops this line from compiling.
      id = R.id.eleksyon_navBar;
      LinearLayout navBar = (LinearLayout) c_2.a(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.underline_barangay;
      RelativeLayout underlineBarangay = (RelativeLayout) c_2.a(rootView, id);
      if (underlineBarangay == null) {
        break missingId;
      }

      id = R.id.underline_candidates;
      RelativeLayout underlineCandidates = (RelativeLayout) c_2.a(rootView, id);
      if (underlineCandidates == null) {
        break missingId;
      }

      id = R.id.underline_city;
      RelativeLayout underlineCity = (RelativeLayout) c_2.a(rootView, id);
      if (underlineCity == null) {
        break missingId;
      }

      id = R.id.underline_favorites;
      RelativeLayout underlineFavorites = (RelativeLayout) c_2.a(rootView, id);
      if (underlineFavorites == null) {
        break missingId;
      }

      id = R.id.underline_party;
      RelativeLayout underlineParty = (RelativeLayout) c_2.a(rootView, id);
      if (underlineParty == null) {
        break missingId;
      }

      id = R.id.underline_president;
      RelativeLayout underlinePresident = (RelativeLayout) c_2.a(rootView, id);
      if (underlinePresident == null) {
        break missingId;
      }

      id = R.id.underline_province;
      RelativeLayout underlineProvince = (RelativeLayout) c_2.a(rootView, id);
      if (underlineProvince == null) {
        break missingId;
      }

      id = R.id.underline_senate;
      RelativeLayout underlineSenate = (RelativeLayout) c_2.a(rootView, id);
      if (underlineSenate == null) {
        break missingId;
      }

      id = R.id.underline_vice;
      RelativeLayout underlineVice = (RelativeLayout) c_2.a(rootView, id);
      if (underlineVice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, since the lookups
      // above never check the root's type.
      return new BurgerLayoutBinding((RelativeLayout) rootView, burgerBarangay, burgerCandidates,
          burgerCity, burgerFavorites, burgerParty, burgerPresident, burgerProvince, burgerSenate,
          burgerVice, navBar, underlineBarangay, underlineCandidates, underlineCity,
          underlineFavorites, underlineParty, underlinePresident, underlineProvince, underlineSenate,
          underlineVice);
    }
    // getResourceName yields package:type/entry, so the message ends with, for example,
    // id/underline_vice when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
