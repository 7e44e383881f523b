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
 * Binding for remove_bookmark_toast. rootView and container always refer to the same
 * RelativeLayout.
 */
public final class RemoveBookmarkToastBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RelativeLayout container;

  @o0_2
  public final TextView message;

  public RemoveBookmarkToastBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RelativeLayout container, @o0_2 TextView message) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static RemoveBookmarkToastBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RemoveBookmarkToastBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.remove_bookmark_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RemoveBookmarkToastBinding bind(@o0_2 View rootView) {
    // The root layout doubles as the toast container.
    RelativeLayout container = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of another type throws ClassCastException
    // even when custom_toast_message is present.
    int id;
    missingId: {
      id = R.id.custom_toast_message;
      TextView message = (TextView) c_2.a(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new RemoveBookmarkToastBinding((RelativeLayout) rootView, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
