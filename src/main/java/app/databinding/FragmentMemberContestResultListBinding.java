/*
 * Binds fragment_member_contest_result_list, a RelativeLayout root with a list label, a
 * LinearLayout list container and a circular progress indicator. The inflate overloads hand the
 * inflated root to bind. bind looks up the three children in order and returns the binding only
 * when all are present, otherwise it throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentMemberContestResultListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView listLabel;

  /**
   * Typed as LinearLayout, so the view under list_layout must be one, or bind throws
   * ClassCastException at its cast.
   */
  @NonNull
  public final LinearLayout listLayout;

  /**
   * This is the last lookup in bind, so its absence is reported only when list_label and
   * list_layout are both found.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  public FragmentMemberContestResultListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listLabel, @NonNull LinearLayout listLayout,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.listLabel = listLabel;
    this.listLayout = listLayout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberContestResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberContestResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind to search. Attaching is left to
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_contest_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberContestResultListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Example:
    // with list_layout and loading_indicator both absent, the message names list_layout.
    missingId: {
      id = R.id.list_label;
      TextView listLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new FragmentMemberContestResultListBinding((RelativeLayout) rootView, listLabel,
          listLayout, loadingIndicator);
    }
    // The exception text is the fixed prefix followed by the resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
