/*
 * Holds typed references to the no-bookmark layout: its LinearLayout root and the browse_content
 * text view. It can be inflated from R.layout.layout_no_bookmark or bound to an existing view.
 * Binding to an existing view is how BookmarkFragmentBinding wraps its nested no_bookmark_frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class NoBookmarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView browseContent;

  public NoBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView browseContent) {
    this.rootView = rootView;
    this.browseContent = browseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to the parent is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_no_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure in this method names browse_content.
      id = R.id.browse_content;
      TextView browseContent = ViewBindings.findChildViewById(rootView, id);
      if (browseContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When bound through BookmarkFragmentBinding, the root is
      // the view found under no_bookmark_frame.
      return new NoBookmarkBinding((LinearLayout) rootView, browseContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
