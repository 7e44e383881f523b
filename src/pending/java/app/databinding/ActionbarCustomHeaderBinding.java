package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of actionbar_custom_header. Every field is set once in the constructor and never
 * reassigned.
 */
public final class ActionbarCustomHeaderBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView backBtn;

  @o0_2
  public final TextView headerText;

  public ActionbarCustomHeaderBinding(@o0_2 RelativeLayout rootView, @o0_2 ImageView backBtn,
      @o0_2 TextView headerText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerText = headerText;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActionbarCustomHeaderBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActionbarCustomHeaderBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching it, so root is the layout's own view, which bind needs. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.actionbar_custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActionbarCustomHeaderBinding bind(@o0_2 View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first missing view in this order.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) c_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) c_2.a(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ActionbarCustomHeaderBinding((RelativeLayout) rootView, backBtn, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
