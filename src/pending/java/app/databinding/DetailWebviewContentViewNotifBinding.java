package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of detail_webview_content_view_notif, including two WebViews, resolved once in
 * bind.
 */
public final class DetailWebviewContentViewNotifBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView adText;

  @o0_2
  public final FrameLayout adView;

  @o0_2
  public final LinearLayout containerWebviews;

  @o0_2
  public final WebView myBrowser;

  @o0_2
  public final WebView myBrowser2;

  @o0_2
  public final ProgressBar progressLoading;

  @o0_2
  public final TextView txtStatus;

  public DetailWebviewContentViewNotifBinding(@o0_2 LinearLayout rootView,
      @o0_2 TextView adText, @o0_2 FrameLayout adView,
      @o0_2 LinearLayout containerWebviews, @o0_2 WebView myBrowser,
      @o0_2 WebView myBrowser2, @o0_2 ProgressBar progressLoading,
      @o0_2 TextView txtStatus) {
    this.rootView = rootView;
    this.adText = adText;
    this.adView = adView;
    this.containerWebviews = containerWebviews;
    this.myBrowser = myBrowser;
    this.myBrowser2 = myBrowser2;
    this.progressLoading = progressLoading;
    this.txtStatus = txtStatus;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DetailWebviewContentViewNotifBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DetailWebviewContentViewNotifBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_webview_content_view_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DetailWebviewContentViewNotifBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    // Every view is required. Lookups run top to bottom and the first missing one ends the block.
    missingId: {
      id = R.id.ad_text;
      TextView adText = c_2.a(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = c_2.a(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.container_webviews;
      LinearLayout containerWebviews = c_2.a(rootView, id);
      if (containerWebviews == null) {
        break missingId;
      }

      id = R.id.my_browser;
      WebView myBrowser = c_2.a(rootView, id);
      if (myBrowser == null) {
        break missingId;
      }

      // my_browser2 is a separate id from my_browser; both must be present or binding fails.
      id = R.id.my_browser2;
      WebView myBrowser2 = c_2.a(rootView, id);
      if (myBrowser2 == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = c_2.a(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = c_2.a(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout.
      return new DetailWebviewContentViewNotifBinding((LinearLayout) rootView, adText, adView,
          containerWebviews, myBrowser, myBrowser2, progressLoading, txtStatus);
    }
    // The message names the missing view's resource. For a layout lacking txt_status, id still
    // holds R.id.txt_status here.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
