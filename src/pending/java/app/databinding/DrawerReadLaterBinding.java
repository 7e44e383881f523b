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
 * Binding for the read-later drawer row. rootLayout is the root view itself, so rootView and
 * rootLayout always refer to the same object.
 */
public final class DrawerReadLaterBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RelativeLayout rootLayout;

  @o0_2
  public final TextView txtSeeMore;

  @o0_2
  public final TextView txtValue;

  public DrawerReadLaterBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RelativeLayout rootLayout, @o0_2 TextView txtSeeMore,
      @o0_2 TextView txtValue) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtSeeMore = txtSeeMore;
    this.txtValue = txtValue;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DrawerReadLaterBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DrawerReadLaterBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_readlater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DrawerReadLaterBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before either TextView is checked. It never reaches the missing-ID
      // error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_see_more;
      TextView txtSeeMore = (TextView) c_2.a(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = (TextView) c_2.a(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new DrawerReadLaterBinding((RelativeLayout) rootView, rootLayout, txtSeeMore, txtValue);
    }
    // Only reached through the two breaks above, so id always holds txt_see_more or txt_value
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
