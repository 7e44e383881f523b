/*
 * Binds the views of a disclaimer popup layout: a close text, a checkbox, a source text and a body
 * text, all under a RelativeLayout root. inflate creates the layout without attaching it,
 * optionally adds it to the parent, then hands the root to bind. bind resolves the four children
 * in order and fails on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DisclaimerPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView text;

  public DisclaimerPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull CheckBox checkbox, @NonNull TextView source, @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.checkbox = checkbox;
    this.source = source;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.e22_eleksyon_disclaimer_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return, so control reaches the throw only when a lookup
    // came back null, and id then names that view.
    missingId: {
      id = R.id.eleksyon_close_disclaimer;
      TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eleksyon_disclaimer_checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.eleksyon_disclaimer_source;
      TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.eleksyon_disclaimer_text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. If the layout's root is not a RelativeLayout, this
      // throws ClassCastException instead of the missing-view error.
      return new DisclaimerPopupBinding((RelativeLayout) rootView, close, checkbox, source, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
