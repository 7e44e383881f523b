/*
 * Holds typed references to the views of the add_bookmark_toast layout. inflate builds the view
 * tree and hands its root to bind, which looks up the one required text view by id and wraps it,
 * together with the root, in an immutable holder. The root RelativeLayout fills two fields,
 * rootView and container, which therefore refer to one view object.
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

public final class AddBookmarkToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView message;

  public AddBookmarkToastBinding(@NonNull RelativeLayout rootView,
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
  public static AddBookmarkToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookmarkToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout parameters resolve against it, but without attaching;
    // attaching happens just below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.add_bookmark_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookmarkToastBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block to the error path below, where id still
    // holds the failing lookup.
    missingId: {
      // The root itself is cast, not searched; a root of another type fails here with
      // ClassCastException before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.custom_toast_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new AddBookmarkToastBinding((RelativeLayout) rootView, container, message);
    }
    // Converts the numeric id back into a name of the form package:id/entry, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
