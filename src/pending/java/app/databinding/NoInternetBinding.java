package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the root of the no-internet layout and its three text views; the try-again control is
 * typed as a TextView.
 */
public final class NoInternetBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView noInternetText;

  @o0_2
  public final TextView somethingWrongText;

  @o0_2
  public final TextView tryAgainButton;

  public NoInternetBinding(@o0_2 RelativeLayout rootView, @o0_2 TextView noInternetText,
      @o0_2 TextView somethingWrongText, @o0_2 TextView tryAgainButton) {
    this.rootView = rootView;
    this.noInternetText = noInternetText;
    this.somethingWrongText = somethingWrongText;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static NoInternetBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root of the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NoInternetBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_e22_no_internet_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static NoInternetBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run in field order and stop at the first null result; the exception below names that
    // id.
    missingId: {
      id = R.id.eleksyon_no_internet_text;
      TextView noInternetText = (TextView) c_2.a(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.eleksyon_something_wrong_text;
      TextView somethingWrongText = (TextView) c_2.a(rootView, id);
      if (somethingWrongText == null) {
        break missingId;
      }

      id = R.id.eleksyon_try_again_button;
      TextView tryAgainButton = (TextView) c_2.a(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new NoInternetBinding((RelativeLayout) rootView, noInternetText, somethingWrongText,
          tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
