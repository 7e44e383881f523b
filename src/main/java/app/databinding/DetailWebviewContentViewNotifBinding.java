/*
 * Gives typed access to the views of the detail_webview_content_view_notif layout: an ad text and
 * ad frame, a container, two WebViews, a progress bar and a status text. inflate produces the root
 * view, and bind turns that root into a binding by finding every required child by id. The lookups
 * run in the field order of the constructor, and the first one that fails ends bind with a
 * NullPointerException. getRoot returns the LinearLayout that bind received.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DetailWebviewContentViewNotifBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout containerWebviews;

  /**
   * Both myBrowser and myBrowser2 are required, so a layout that drops either WebView cannot be
   * bound at all.
   */
  @NonNull
  public final WebView myBrowser;

  @NonNull
  public final WebView myBrowser2;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView txtStatus;

  public DetailWebviewContentViewNotifBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adText, @NonNull FrameLayout adView,
      @NonNull LinearLayout containerWebviews, @NonNull WebView myBrowser,
      @NonNull WebView myBrowser2, @NonNull ProgressBar progressLoading,
      @NonNull TextView txtStatus) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebviewContentViewNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebviewContentViewNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps root as the layout's own top view,
    // which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.detail_webview_content_view_notif, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebviewContentViewNotifBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.ad_text;
      // findChildViewById searches the views below rootView. A view of the wrong class under this
      // id throws ClassCastException instead of being reported as missing.
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.container_webviews;
      LinearLayout containerWebviews = ViewBindings.findChildViewById(rootView, id);
      if (containerWebviews == null) {
        break missingId;
      }

      id = R.id.my_browser;
      WebView myBrowser = ViewBindings.findChildViewById(rootView, id);
      if (myBrowser == null) {
        break missingId;
      }

      id = R.id.my_browser2;
      // my_browser2 is a separate id from my_browser. Each WebView is checked on its own, and id
      // is updated before each check.
      WebView myBrowser2 = ViewBindings.findChildViewById(rootView, id);
      if (myBrowser2 == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven children are found.
      return new DetailWebviewContentViewNotifBinding((LinearLayout) rootView, adText, adView,
          containerWebviews, myBrowser, myBrowser2, progressLoading, txtStatus);
    }
    // id still names the lookup that failed. For example, a missing txt_status yields a message
    // with the resource name of R.id.txt_status.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
