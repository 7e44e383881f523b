package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for fragment_member_contest_result_list. The label, list container and loading indicator
 * are all required.
 */
public final class FragmentMemberContestResultListBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView listLabel;

  @o0_2
  public final LinearLayout listLayout;

  @o0_2
  public final CircularProgressIndicator loadingIndicator;

  public FragmentMemberContestResultListBinding(@o0_2 RelativeLayout rootView,
      @o0_2 TextView listLabel, @o0_2 LinearLayout listLayout,
      @o0_2 CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.listLabel = listLabel;
    this.listLayout = listLayout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentMemberContestResultListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentMemberContestResultListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_member_contest_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentMemberContestResultListBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // Checked in this order, and the message names only the first absent view.
      id = R.id.list_label;
      TextView listLabel = (TextView) c_2.a(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = (LinearLayout) c_2.a(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Cast to CircularProgressIndicator, so a different progress view in the layout throws
      // ClassCastException here, not the missing-view error.
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) c_2.a(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new FragmentMemberContestResultListBinding((RelativeLayout) rootView, listLabel,
          listLayout, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
