/*
 * Binds the large notification layout. Its root RelativeLayout doubles as the notification
 * container and holds icon and thumbnail images, a content layout, a message text and two buttons.
 * bind takes the container from the root by cast, then resolves the six children by id. If any
 * lookup fails, it throws with the name of the first missing id. The constructor receives the same
 * root for both rootView and notificationContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class NotificationLayoutBigV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button readLaterButton;

  @NonNull
  public final Button readNowButton;

  public NotificationLayoutBigV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationContainer, @NonNull ImageView iconImage,
      @NonNull ImageView thumbnailImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView messageText, @NonNull Button readLaterButton,
      @NonNull Button readNowButton) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.readLaterButton = readLaterButton;
    this.readNowButton = readNowButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBigV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBigV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_layout_big_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBigV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child is reported. The container itself can never
      // take the missing-view path.
      RelativeLayout notificationContainer = (RelativeLayout) rootView;

      id = R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Both buttons are typed as Button. A view of another type under these ids raises
      // ClassCastException at the assignment rather than the missing-view error.
      id = R.id.txt_read_later;
      Button readLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (readLaterButton == null) {
        break missingId;
      }

      id = R.id.txt_read_now;
      Button readNowButton = ViewBindings.findChildViewById(rootView, id);
      if (readNowButton == null) {
        break missingId;
      }

      // notificationContainer is passed twice, filling both rootView and the container field with
      // one view.
      return new NotificationLayoutBigV2Binding(notificationContainer, notificationContainer,
          iconImage, thumbnailImage, contentLayout, messageText, readLaterButton, readNowButton);
    }
    // id is always set here, because every break follows an assignment. The container cast sets no
    // id, so the message can only name one of the six children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
