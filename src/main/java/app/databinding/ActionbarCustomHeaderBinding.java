/*
 * Binds the actionbar_custom_header layout by inflating it and finding its back button image and
 * header text below the root. It keeps those views and the root as final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which also works on a view
 * inflated elsewhere. bind either returns a complete binding or throws.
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

public final class ActionbarCustomHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView headerText;

  public ActionbarCustomHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.actionbar_custom_header, parent, false);
    // Passing true requires a non-null parent, because the inflated root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each lookup stores its ID in id first, so a
    // break leaves id naming the first missing view in lookup order, with back_btn checked before
    // header_text.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ActionbarCustomHeaderBinding((RelativeLayout) rootView, backBtn, headerText);
    }
    // getResourceName returns the form package:id/entry. For example, if only the header text is
    // absent, the message ends in :id/header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
