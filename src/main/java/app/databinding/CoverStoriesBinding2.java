/*
 * Holds typed references to the three required children of the cover stories layout. inflate
 * builds the tree from R.layout.fragment_cover_stories and passes its root to bind. bind looks up
 * loading_indicator, screen_webview and top_app_bar_compose in that order. It throws a
 * NullPointerException naming the first one missing.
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

public final class CoverStoriesBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView loadingIndicator;

  @NonNull
  public final WebView screenWebview;

  @NonNull
  public final ComposeView topAppBar;

  public CoverStoriesBinding2(@NonNull LinearLayout rootView,
      @NonNull ComposeView loadingIndicator, @NonNull WebView screenWebview,
      @NonNull ComposeView topAppBar) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.screenWebview = screenWebview;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverStoriesBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverStoriesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToRoot false still gives the root layout params from that
    // parent. Adding to the parent happens only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cover_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverStoriesBinding2 bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently being searched for, so on a break the error reports the first
    // absent view. For example, with only the loading indicator present, id is R.id.screen_webview
    // and top_app_bar_compose is never searched.
    missingId: {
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
      ComposeView topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoverStoriesBinding2((LinearLayout) rootView, loadingIndicator, screenWebview,
          topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
