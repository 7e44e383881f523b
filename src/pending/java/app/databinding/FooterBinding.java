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
 * Holds the footer layout: a LinearLayout and nine TextView entries inside a RelativeLayout root,
 * which also fills the container field.
 */
public final class FooterBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final LinearLayout footer;

  @o0_2
  public final TextView barangay;

  @o0_2
  public final TextView candidates;

  @o0_2
  public final TextView city;

  @o0_2
  public final TextView favorites;

  @o0_2
  public final TextView party;

  @o0_2
  public final TextView president;

  @o0_2
  public final TextView province;

  @o0_2
  public final TextView senate;

  @o0_2
  public final TextView vice;

  @o0_2
  public final RelativeLayout container;

  public FooterBinding(@o0_2 RelativeLayout rootView, @o0_2 LinearLayout footer,
      @o0_2 TextView barangay, @o0_2 TextView candidates, @o0_2 TextView city,
      @o0_2 TextView favorites, @o0_2 TextView party, @o0_2 TextView president,
      @o0_2 TextView province, @o0_2 TextView senate, @o0_2 TextView vice,
      @o0_2 RelativeLayout container) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FooterBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FooterBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added by hand only when asked, so the returned binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.e22_eleksyon_footer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FooterBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups follow the constructor order; any null result jumps past the return straight to the
    // exception.
    missingId: {
      // The LinearLayout is looked up first, so if it is missing the exception names
      // eleksyon_footer rather than any entry inside it.
      id = R.id.eleksyon_footer;
      LinearLayout footer = (LinearLayout) c_2.a(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_barangay;
      TextView barangay = (TextView) c_2.a(rootView, id);
      if (barangay == null) {
        break missingId;
      }

      id = R.id.footer_candidates;
      TextView candidates = (TextView) c_2.a(rootView, id);
      if (candidates == null) {
        break missingId;
      }

      id = R.id.footer_city;
      TextView city = (TextView) c_2.a(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.footer_favorites;
      TextView favorites = (TextView) c_2.a(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.footer_party;
      TextView party = (TextView) c_2.a(rootView, id);
      if (party == null) {
        break missingId;
      }

      id = R.id.footer_president;
      TextView president = (TextView) c_2.a(rootView, id);
      if (president == null) {
        break missingId;
      }

      id = R.id.footer_province;
      TextView province = (TextView) c_2.a(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.footer_senate;
      TextView senate = (TextView) c_2.a(rootView, id);
      if (senate == null) {
        break missingId;
      }

      id = R.id.footer_vice;
      TextView vice = (TextView) c_2.a(rootView, id);
      if (vice == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      // container is the root itself, passed as both the first and last arguments.
      return new FooterBinding(container, footer, barangay, candidates, city,
          favorites, party, president, province, senate, vice, container);
    }
    // getResourceName turns the id into its full name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
