package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for the votes result layout: a FrameLayout root holding the single LinearLayout with ID
 * list.
 */
public final class VotesResultBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final LinearLayout list;

  public VotesResultBinding(@o0_2 FrameLayout rootView, @o0_2 LinearLayout list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static VotesResultBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static VotesResultBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_votes_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static VotesResultBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      LinearLayout list = (LinearLayout) c_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; only the list child
      // is checked by ID.
      return new VotesResultBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
