/*
 * Binds the drawer_readlater layout: bind checks that the two text views, txt_see_more and
 * txt_value, exist under the root and stores them with the root. The first one missing stops bind
 * with a NullPointerException that names its resource.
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

public final class DrawerReadLaterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root here instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtSeeMore;

  @NonNull
  public final TextView txtValue;

  public DrawerReadLaterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView txtSeeMore,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtSeeMore = txtSeeMore;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerReadLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerReadLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent. The add happens
    // next only when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.drawer_readlater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerReadLaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast uses no id, so a root of another type throws ClassCastException, not the
      // missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_see_more;
      TextView txtSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new DrawerReadLaterBinding((RelativeLayout) rootView, rootLayout, txtSeeMore, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
