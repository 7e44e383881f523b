package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the root and four child views of the disclaimer popup layout; every field is set once in
 * the constructor.
 */
public final class DisclaimerPopupBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView close;

  @o0_2
  public final CheckBox checkbox;

  @o0_2
  public final TextView source;

  @o0_2
  public final TextView text;

  public DisclaimerPopupBinding(@o0_2 RelativeLayout rootView, @o0_2 TextView close,
      @o0_2 CheckBox checkbox, @o0_2 TextView source, @o0_2 TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.checkbox = checkbox;
    this.source = source;
    this.text = text;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DisclaimerPopupBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DisclaimerPopupBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.e22_eleksyon_disclaimer_popup_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DisclaimerPopupBinding bind(@o0_2 View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view in
    // this order.
    missingId: {
      id = R.id.eleksyon_close_disclaimer;
      TextView close = (TextView) c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eleksyon_disclaimer_checkbox;
      CheckBox checkbox = (CheckBox) c_2.a(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.eleksyon_disclaimer_source;
      TextView source = (TextView) c_2.a(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.eleksyon_disclaimer_text;
      TextView text = (TextView) c_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DisclaimerPopupBinding((RelativeLayout) rootView, close, checkbox, source, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
