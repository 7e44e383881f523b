/*
 * Inflates or wraps the daily notification layout and keeps typed references to its root and eight
 * views, so callers can reach them without doing their own lookups. Either inflate overload builds
 * the view tree and passes it to bind. Callers can also call bind directly on a tree that was
 * inflated elsewhere. bind resolves each id in a fixed order and builds the instance only when
 * every lookup succeeds. A missing view ends binding with a NullPointerException naming that
 * view's resource, so a bound instance never holds a null field.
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

public final class ActivityDailyNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final TextView dailyRecapDate;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout recapBannerLayout;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than looking up
   * an id, so it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView dailyNotificationList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView greetingText;

  /**
   * Stores the views exactly as given, with no checks. Only bind guarantees they are non-null and
   * come from one inflated tree.
   */
  public ActivityDailyNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adviewLayout, @NonNull TextView dailyRecapDate,
      @NonNull ImageView headerImage, @NonNull RelativeLayout recapBannerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView dailyNotificationList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView greetingText) {
    this.rootView = rootView;
    this.adviewLayout = adviewLayout;
    this.dailyRecapDate = dailyRecapDate;
    this.headerImage = headerImage;
    this.recapBannerLayout = recapBannerLayout;
    this.contentLayout = contentLayout;
    this.dailyNotificationList = dailyNotificationList;
    this.swipeRefresh = swipeRefresh;
    this.greetingText = greetingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached inflation with no parent and no attaching, so the caller adds getRoot() to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. A non-null parent still supplies layout parameters
    // for the root, and attaching is done by hand just below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_daily_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyNotificationBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so after a break the variable holds the id that
    // failed. For example, if img_recap_banner and text_greeting were both absent, the message
    // names only img_recap_banner, because it is checked first and binding stops there.
    missingId: {
      id = R.id.adview_layout;
      LinearLayout adviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.daily_recap_date_header;
      TextView dailyRecapDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyRecapDate == null) {
        break missingId;
      }

      id = R.id.imageview_header;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.img_recap_banner;
      RelativeLayout recapBannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recapBannerLayout == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top element is not a
      // RelativeLayout. The lookups after this point do not run in that case.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.recyleview_daily_notification;
      RecyclerView dailyNotificationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dailyNotificationList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_daily;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView greetingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      return new ActivityDailyNotificationBinding((RelativeLayout) rootView, adviewLayout,
          dailyRecapDate, headerImage, recapBannerLayout, contentLayout, dailyNotificationList,
          swipeRefresh, greetingText);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
