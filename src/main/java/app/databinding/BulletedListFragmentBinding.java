/*
 * Binds the bulleted_list_fragment layout, a FrameLayout root holding a label, a list container
 * and a circular progress indicator. inflate builds the tree and passes it to bind. bind resolves
 * the three children by ID in order and throws a NullPointerException naming the first one that is
 * missing, so every field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BulletedListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView listLabel;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  public BulletedListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView listLabel,
      @NonNull LinearLayout listLayout,
      @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.listLabel = listLabel;
    this.listLayout = listLayout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root rather than parent.
    // parent only contributes layout params, and attaching happens on the next lines, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bulleted_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout happens only after all three lookups succeed, so a root of another
   * type shows up as a ClassCastException rather than as a missing-ID error.
   */
  @NonNull
  public static BulletedListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.list_label;
      TextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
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

      return new BulletedListFragmentBinding((FrameLayout) rootView, listLabel, listLayout,
          loadingIndicator);
    }
    // Only the ID that ended the block is named: with list_layout and loading_indicator both
    // absent, the message cites list_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
