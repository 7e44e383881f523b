/*
 * Binds the generic votes result layout: a RelativeLayout root with a label TextView, its
 * enclosing frame, a LinearLayout for list content and a circular progress indicator. inflate
 * produces the root, and bind resolves the four children in the order label, frame, list,
 * indicator. When several children are absent, the exception names the earliest one in that order.
 * The fields are final, so the references stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class GenericVotesResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout labelFrame;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  public GenericVotesResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull RelativeLayout labelFrame, @NonNull LinearLayout listLayout,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.label = label;
    this.labelFrame = labelFrame;
    this.listLayout = listLayout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericVotesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericVotesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_votes_result, parent, false);
    // A true attachToParent with a null parent fails at addView, because the inflater call above
    // never attaches the root on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericVotesResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field named label is found under list_label, and labelFrame under list_label_frame, so
      // search by these ids when editing the layout.
      id = R.id.list_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.list_label_frame;
      RelativeLayout labelFrame = ViewBindings.findChildViewById(rootView, id);
      if (labelFrame == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so the constructor never receives a null child.
      return new GenericVotesResultBinding((RelativeLayout) rootView, label, labelFrame, listLayout,
          loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
