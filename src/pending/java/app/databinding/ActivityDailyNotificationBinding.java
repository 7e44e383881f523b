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

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for activity_daily_notification. Every view other than the root is required, and
 * contentLayout is the root itself.
 */
public final class ActivityDailyNotificationBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final LinearLayout adviewLayout;

  @o0_2
  public final TextView dailyRecapDate;

  @o0_2
  public final ImageView headerImage;

  @o0_2
  public final RelativeLayout recapBannerLayout;

  @o0_2
  public final RelativeLayout contentLayout;

  @o0_2
  public final RecyclerView dailyNotificationList;

  @o0_2
  public final SwipeRefreshLayout swipeRefresh;

  @o0_2
  public final TextView greetingText;

  public ActivityDailyNotificationBinding(@o0_2 RelativeLayout rootView,
      @o0_2 LinearLayout adviewLayout, @o0_2 TextView dailyRecapDate,
      @o0_2 ImageView headerImage, @o0_2 RelativeLayout recapBannerLayout,
      @o0_2 RelativeLayout contentLayout, @o0_2 RecyclerView dailyNotificationList,
      @o0_2 SwipeRefreshLayout swipeRefresh, @o0_2 TextView greetingText) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityDailyNotificationBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityDailyNotificationBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the RelativeLayout root that bind casts.
    // Attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if the root
   * or a child has an unexpected type.
   */
  @o0_2
  public static ActivityDailyNotificationBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adview_layout;
      LinearLayout adviewLayout = (LinearLayout) c_2.a(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      // Field names and id names differ here and for several other views, so match by id when
      // editing the layout.
      id = R.id.daily_recap_date_header;
      TextView dailyRecapDate = (TextView) c_2.a(rootView, id);
      if (dailyRecapDate == null) {
        break missingId;
      }

      id = R.id.imageview_header;
      ImageView headerImage = (ImageView) c_2.a(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // img_recap_banner is bound as a RelativeLayout, not an ImageView. The cast throws if the
      // layout changes its view type.
      id = R.id.img_recap_banner;
      RelativeLayout recapBannerLayout = (RelativeLayout) c_2.a(rootView, id);
      if (recapBannerLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing and it leaves id unchanged.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.recyleview_daily_notification;
      RecyclerView dailyNotificationList = (RecyclerView) c_2.a(rootView, id);
      if (dailyNotificationList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_daily;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) c_2.a(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView greetingText = (TextView) c_2.a(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      return new ActivityDailyNotificationBinding((RelativeLayout) rootView, adviewLayout,
          dailyRecapDate, headerImage, recapBannerLayout, contentLayout, dailyNotificationList,
          swipeRefresh, greetingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
