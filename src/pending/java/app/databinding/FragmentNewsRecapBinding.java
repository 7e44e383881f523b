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
 * Binding for fragment_news_recap. It shares several ids with activity_daily_notification, but its
 * root is a LinearLayout and it has no content layout field.
 */
public final class FragmentNewsRecapBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final LinearLayout adviewLayout;

  @o0_2
  public final ImageView backButton;

  @o0_2
  public final TextView dailyRecapDate;

  @o0_2
  public final TextView headerText;

  @o0_2
  public final ImageView headerImage;

  @o0_2
  public final RelativeLayout recapBannerLayout;

  @o0_2
  public final RelativeLayout topLayout;

  @o0_2
  public final RecyclerView dailyNotificationList;

  @o0_2
  public final SwipeRefreshLayout swipeRefresh;

  @o0_2
  public final TextView greetingText;

  public FragmentNewsRecapBinding(@o0_2 LinearLayout rootView,
      @o0_2 LinearLayout adviewLayout, @o0_2 ImageView backButton,
      @o0_2 TextView dailyRecapDate, @o0_2 TextView headerText,
      @o0_2 ImageView headerImage, @o0_2 RelativeLayout recapBannerLayout,
      @o0_2 RelativeLayout topLayout, @o0_2 RecyclerView dailyNotificationList,
      @o0_2 SwipeRefreshLayout swipeRefresh, @o0_2 TextView greetingText) {
    this.rootView = rootView;
    this.adviewLayout = adviewLayout;
    this.backButton = backButton;
    this.dailyRecapDate = dailyRecapDate;
    this.headerText = headerText;
    this.headerImage = headerImage;
    this.recapBannerLayout = recapBannerLayout;
    this.topLayout = topLayout;
    this.dailyNotificationList = dailyNotificationList;
    this.swipeRefresh = swipeRefresh;
    this.greetingText = greetingText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentNewsRecapBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentNewsRecapBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the LinearLayout root that bind casts. addView
    // below attaches it, and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_news_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required. A missing child causes a NullPointerException naming the first one in
   * lookup order; a type mismatch causes a ClassCastException.
   */
  @o0_2
  public static FragmentNewsRecapBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matches field order. If several views are missing, only the first is
      // reported, starting with adview_layout.
      id = R.id.adview_layout;
      LinearLayout adviewLayout = (LinearLayout) c_2.a(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = (ImageView) c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.daily_recap_date_header;
      TextView dailyRecapDate = (TextView) c_2.a(rootView, id);
      if (dailyRecapDate == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) c_2.a(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageview_header;
      ImageView headerImage = (ImageView) c_2.a(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // Bound as a RelativeLayout despite its img_ prefix. Changing the layout's view type makes
      // this cast throw.
      id = R.id.img_recap_banner;
      RelativeLayout recapBannerLayout = (RelativeLayout) c_2.a(rootView, id);
      if (recapBannerLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout topLayout = (RelativeLayout) c_2.a(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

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

      // The root cast runs last, so a wrong root type is reported only after all ten children were
      // found.
      return new FragmentNewsRecapBinding((LinearLayout) rootView, adviewLayout, backButton,
          dailyRecapDate, headerText, headerImage, recapBannerLayout, topLayout,
          dailyNotificationList, swipeRefresh, greetingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
