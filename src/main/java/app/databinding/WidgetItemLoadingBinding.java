/*
 * Binds the widget_item_loading layout, a RelativeLayout root holding a logo image and a title
 * text view, to typed fields. inflate builds the tree and passes it to bind, which looks up both
 * views by ID and builds the binding only if both exist. If either is missing, bind throws a
 * NullPointerException naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WidgetItemLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final TextView textviewTitle;

  public WidgetItemLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewLogo, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewLogo = imageviewLogo;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo is looked up first, so if both views are missing the message names imageviewLogo;
      // a view with this ID of another type throws ClassCastException at the cast.
      id = R.id.imageviewLogo;
      ImageView imageviewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new WidgetItemLoadingBinding((RelativeLayout) rootView, imageviewLogo, textviewTitle);
    }
    // id still holds the ID of the lookup that failed, because the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
