/*
 * Inflates or wraps the recap screen layout, whose root is a LinearLayout. It keeps typed
 * references to ten views: an ad holder, a back image, a date text, header text and image, a
 * banner layout, a top layout, a list, a swipe-refresh container and a greeting text. inflate
 * builds the tree and hands it to bind. bind looks up all ten by id in a fixed order. The first id
 * with no matching view ends binding with a NullPointerException naming it, so a returned binding
 * has every field set.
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

public final class FragmentNewsRecapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView dailyRecapDate;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout recapBannerLayout;

  /**
   * Unlike the root, this layout is found by its own id, layout_top, and it is checked like every
   * other child view.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The list's adapter and layout manager are not set here. Binding only hands the view over.
   */
  @NonNull
  public final RecyclerView dailyNotificationList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView greetingText;

  /**
   * Assigns arguments unchecked. Several parameters share TextView, ImageView or RelativeLayout
   * types, so their order must match the parameter list.
   */
  public FragmentNewsRecapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adviewLayout, @NonNull ImageView backButton,
      @NonNull TextView dailyRecapDate, @NonNull TextView headerText,
      @NonNull ImageView headerImage, @NonNull RelativeLayout recapBannerLayout,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView dailyNotificationList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView greetingText) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, and the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and a non-null parent only shapes the root's
    // layout parameters. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_news_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsRecapBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves the failed id behind. For example, if
    // header_text and text_greeting are both absent, only header_text is reported, since it is the
    // fourth lookup and text_greeting is the last.
    missingId: {
      id = R.id.adview_layout;
      LinearLayout adviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.daily_recap_date_header;
      TextView dailyRecapDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyRecapDate == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageview_header;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.img_recap_banner;
      // The banner lookup expects a RelativeLayout. A view of another type under this id throws a
      // ClassCastException instead of being reported missing.
      RelativeLayout recapBannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recapBannerLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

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

      // The root cast throws a ClassCastException if the top element is not a LinearLayout. This
      // is only reached after all ten lookups succeed.
      return new FragmentNewsRecapBinding((LinearLayout) rootView, adviewLayout, backButton,
          dailyRecapDate, headerText, headerImage, recapBannerLayout, topLayout,
          dailyNotificationList, swipeRefresh, greetingText);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
