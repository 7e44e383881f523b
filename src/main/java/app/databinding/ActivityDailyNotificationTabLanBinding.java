/*
 * Gives typed access to the views of the activity_daily_notification_tab_lan layout, so callers do
 * not look up ids themselves. There are two ways in: inflate builds the layout and passes its root
 * to bind, or a caller calls bind on a root it already holds. Both end in the one constructor.
 * bind checks each required child in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a binding that exists has every field set. getRoot returns the same
 * RelativeLayout that rootCopy also holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityDailyNotificationTabLanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final TextView dailyRecapDateHeader;

  @NonNull
  public final ImageView imageviewHeader;

  @NonNull
  public final RelativeLayout imgRecapBanner;

  /**
   * Holds the same object as rootView, since bind fills both from the one root view, so a change
   * made through either field reaches the same layout.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  /**
   * Filled from the id recyleview_daily_notification, whose spelling differs from this field's
   * name, so a search for the field name will not find the layout id.
   */
  @NonNull
  public final RecyclerView recyclerviewDailyNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDaily;

  @NonNull
  public final TextView textGreeting;

  public ActivityDailyNotificationTabLanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adviewLayout, @NonNull TextView dailyRecapDateHeader,
      @NonNull ImageView imageviewHeader, @NonNull RelativeLayout imgRecapBanner,
      @NonNull RelativeLayout rootCopy, @NonNull RecyclerView recyclerviewDailyNotification,
      @NonNull SwipeRefreshLayout swipeRefreshDaily, @NonNull TextView textGreeting) {
    this.rootView = rootView;
    this.adviewLayout = adviewLayout;
    this.dailyRecapDateHeader = dailyRecapDateHeader;
    this.imageviewHeader = imageviewHeader;
    this.imgRecapBanner = imgRecapBanner;
    this.rootCopy = rootCopy;
    this.recyclerviewDailyNotification = recyclerviewDailyNotification;
    this.swipeRefreshDaily = swipeRefreshDaily;
    this.textGreeting = textGreeting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyNotificationTabLanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyNotificationTabLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the root's layout params, and any
    // attaching happens just below, so bind gets the bare root either way.
    View root = inflater.inflate(R.layout.activity_daily_notification_tab_lan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyNotificationTabLanBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.adview_layout;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails here with ClassCastException instead of counting as missing.
      LinearLayout adviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.daily_recap_date_header;
      TextView dailyRecapDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dailyRecapDateHeader == null) {
        break missingId;
      }

      id = R.id.imageview_header;
      ImageView imageviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHeader == null) {
        break missingId;
      }

      id = R.id.img_recap_banner;
      RelativeLayout imgRecapBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgRecapBanner == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException before the RecyclerView is looked up.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.recyleview_daily_notification;
      RecyclerView recyclerviewDailyNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDailyNotification == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_daily;
      SwipeRefreshLayout swipeRefreshDaily = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDaily == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView textGreeting = ViewBindings.findChildViewById(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      return new ActivityDailyNotificationTabLanBinding((RelativeLayout) rootView, adviewLayout,
          dailyRecapDateHeader, imageviewHeader, imgRecapBanner, rootCopy,
          recyclerviewDailyNotification, swipeRefreshDaily, textGreeting);
    }
    // Reached only through a break. For example, if text_greeting is absent while all earlier
    // views exist, id still holds R.id.text_greeting, and the message shows that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
