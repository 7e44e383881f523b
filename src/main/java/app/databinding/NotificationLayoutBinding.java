/*
 * Binds a notification layout to typed fields: the RelativeLayout root, a button container, a
 * content container, two images, a message text and two buttons. inflate builds the tree and
 * passes the root to bind, which casts the root first, then finds seven required children in a
 * fixed order and throws, naming the first absent one. The root is stored twice, as rootView and
 * rootLayout, so on a bound instance both fields and getRoot give the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class NotificationLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field, not rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  // The root view again, exposed as its own layout.
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final RelativeLayout containerContent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final Button txtReadLater;

  @NonNull
  public final Button txtReadNow;

  /**
   * bind passes the same RelativeLayout for rootView and rootLayout; a caller using this
   * constructor directly may pass different views, and getRoot then reports only rootView.
   */
  public NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout containerButtons,
      @NonNull RelativeLayout containerContent, @NonNull ImageView imgIcon,
      @NonNull ImageView imgThumbnail, @NonNull TextView txtMessage,
      @NonNull Button txtReadLater, @NonNull Button txtReadNow) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.containerButtons = containerButtons;
    this.containerContent = containerContent;
    this.imgIcon = imgIcon;
    this.imgThumbnail = imgThumbnail;
    this.txtMessage = txtMessage;
    this.txtReadLater = txtReadLater;
    this.txtReadNow = txtReadNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Unlike the child lookups, this cast runs first, so a root that is not a RelativeLayout
      // fails with ClassCastException even when children are also missing. findChildViewById never
      // matches the root itself, so the root is reached only through this cast.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.container_buttons;
      // Lookups run in this order, so if both img_icon and txt_message are absent, id holds
      // img_icon at the break and that is the one named.
      LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.container_content;
      RelativeLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_read_later;
      // Both read views are typed as Button; a view of another class under either ID fails this
      // assignment with ClassCastException rather than reaching the missing-ID path.
      Button txtReadLater = ViewBindings.findChildViewById(rootView, id);
      if (txtReadLater == null) {
        break missingId;
      }

      id = R.id.txt_read_now;
      Button txtReadNow = ViewBindings.findChildViewById(rootView, id);
      if (txtReadNow == null) {
        break missingId;
      }

      // rootView2 is passed twice, filling both rootView and rootLayout.
      return new NotificationLayoutBinding(rootView2, rootView2, containerButtons,
          containerContent, imgIcon, imgThumbnail, txtMessage, txtReadLater, txtReadNow);
    }
    // The ID is turned into its resource name for the message, e.g.
    // "com.eldera.eleksyon:id/img_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
