/*
 * Binds remove_bookmark_toast, a RelativeLayout root that also serves as the toast container, plus
 * one message text view. bind casts the root first, then looks up the message. It returns a
 * binding whose rootView and container are the same object, or throws naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RemoveBookmarkToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView message;

  public RemoveBookmarkToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView message) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveBookmarkToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveBookmarkToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the inflated RelativeLayout rather than the parent. Passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.remove_bookmark_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveBookmarkToastBinding bind(@NonNull View rootView) {
    // The root layout doubles as the toast container.
    RelativeLayout container = (RelativeLayout) rootView;

    // The container cast above runs before this block. A root that is not a RelativeLayout
    // therefore throws ClassCastException before the message lookup is tried.
    int id;
    missingId: {
      // The field is named message but its ID is custom_toast_message, and a missing view is
      // reported under that ID.
      id = R.id.custom_toast_message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as container, so both fields refer to one view.
      return new RemoveBookmarkToastBinding((RelativeLayout) rootView, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
