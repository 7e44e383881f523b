/*
 * Binds the web screen layout: a LinearLayout root holding a WebView and two ComposeView hosts.
 * bind looks up the three children in order. It returns the binding only once all of them are
 * present, and otherwise throws with the first missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ComposeView host; bind only finds the view and sets no composable content on it.
   */
  @NonNull
  public final ComposeView loadingIndicator;

  @NonNull
  public final WebView screenWebview;

  @NonNull
  public final ComposeView topAppBarCompose;

  public WebviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView loadingIndicator, @NonNull WebView screenWebview,
      @NonNull ComposeView topAppBarCompose) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.screenWebview = screenWebview;
    this.topAppBarCompose = topAppBarCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      // The same loading_indicator id is bound in the local results layout as a
      // CircularProgressIndicator. Each binding casts to its own layout's type, so the two uses do
      // not interfere.
      id = R.id.loading_indicator;
      ComposeView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.screen_webview;
      WebView screenWebview = ViewBindings.findChildViewById(rootView, id);
      if (screenWebview == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose;
      ComposeView topAppBarCompose = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarCompose == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new WebviewActivityBinding((LinearLayout) rootView, loadingIndicator, screenWebview,
          topAppBarCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
