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

public final class AddBookmarkToastBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RelativeLayout container;

  @o0_2
  public final TextView message;

  public AddBookmarkToastBinding(@o0_2 RelativeLayout rootView,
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
  public static AddBookmarkToastBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static AddBookmarkToastBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching happens below.
    View root = inflater.inflate(R.layout.add_bookmark_toast, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static AddBookmarkToastBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so both fields hold the same view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.custom_toast_message;
      TextView message = c_2.a(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new AddBookmarkToastBinding((RelativeLayout) rootView, container, message);
    }
    // id still holds the lookup that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
