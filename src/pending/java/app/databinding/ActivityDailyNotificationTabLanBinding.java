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
 * Holds the views of activity_daily_notification_tab_lan, resolved once in bind. rootCopy and
 * rootView refer to the same view.
 */
public final class ActivityDailyNotificationTabLanBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final LinearLayout adviewLayout;

  @o0_2
  public final TextView dailyRecapDateHeader;

  @o0_2
  public final ImageView imageviewHeader;

  @o0_2
  public final RelativeLayout imgRecapBanner;

  @o0_2
  public final RelativeLayout rootCopy;

  @o0_2
  public final RecyclerView recyclerviewDailyNotification;

  @o0_2
  public final SwipeRefreshLayout swipeRefreshDaily;

  @o0_2
  public final TextView textGreeting;

  public ActivityDailyNotificationTabLanBinding(@o0_2 RelativeLayout rootView,
      @o0_2 LinearLayout adviewLayout, @o0_2 TextView dailyRecapDateHeader,
      @o0_2 ImageView imageviewHeader, @o0_2 RelativeLayout imgRecapBanner,
      @o0_2 RelativeLayout rootCopy, @o0_2 RecyclerView recyclerviewDailyNotification,
      @o0_2 SwipeRefreshLayout swipeRefreshDaily, @o0_2 TextView textGreeting) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityDailyNotificationTabLanBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityDailyNotificationTabLanBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is separate, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_daily_notification_tab_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityDailyNotificationTabLanBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    // Lookups run in field order and stop at the first missing view, which the exception names.
    missingId: {
      id = R.id.adview_layout;
      LinearLayout adviewLayout = c_2.a(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.daily_recap_date_header;
      TextView dailyRecapDateHeader = c_2.a(rootView, id);
      if (dailyRecapDateHeader == null) {
        break missingId;
      }

      id = R.id.imageview_header;
      ImageView imageviewHeader = c_2.a(rootView, id);
      if (imageviewHeader == null) {
        break missingId;
      }

      id = R.id.img_recap_banner;
      RelativeLayout imgRecapBanner = c_2.a(rootView, id);
      if (imgRecapBanner == null) {
        break missingId;
      }

      // rootCopy is the root itself, so it needs no lookup or null check. The cast throws if the
      // root is not a RelativeLayout.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      // The id is spelled recyleview_daily_notification, unlike the field, and the layout must
      // keep that spelling for the lookup to succeed.
      id = R.id.recyleview_daily_notification;
      RecyclerView recyclerviewDailyNotification = c_2.a(rootView, id);
      if (recyclerviewDailyNotification == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_daily;
      SwipeRefreshLayout swipeRefreshDaily = c_2.a(rootView, id);
      if (swipeRefreshDaily == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView textGreeting = c_2.a(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      return new ActivityDailyNotificationTabLanBinding((RelativeLayout) rootView, adviewLayout,
          dailyRecapDateHeader, imageviewHeader, imgRecapBanner, rootCopy,
          recyclerviewDailyNotification, swipeRefreshDaily, textGreeting);
    }
    // Reached only through a break, with id set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
