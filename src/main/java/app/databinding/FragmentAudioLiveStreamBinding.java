/*
 * Gives typed access to the views of the fragment_audio_live_stream layout: a fullscreen frame, a
 * WebView, and two ComposeView hosts for the loading indicator and top bar. inflate creates the
 * view tree and passes its root to bind. bind confirms all four children exist before building the
 * binding, and reports the first absent id through a NullPointerException. getRoot gives back the
 * LinearLayout used as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentAudioLiveStreamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fullscreenContainer;

  /**
   * A ComposeView is a plain Android View hosting Compose content. Callers set its content, since
   * the binding only holds the reference.
   */
  @NonNull
  public final ComposeView loadingIndicator;

  @NonNull
  public final WebView screenWebview;

  @NonNull
  public final ComposeView topAppBarCompose;

  public FragmentAudioLiveStreamBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fullscreenContainer, @NonNull ComposeView loadingIndicator,
      @NonNull WebView screenWebview, @NonNull ComposeView topAppBarCompose) {
    this.rootView = rootView;
    this.fullscreenContainer = fullscreenContainer;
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
  public static FragmentAudioLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater always returns the layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_audio_live_stream, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioLiveStreamBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // loading_indicator and top_app_bar_compose are both ComposeViews. A view of any other class
      // under these ids throws ClassCastException at assignment.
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

      // rootView is cast to LinearLayout only after all four lookups succeed.
      return new FragmentAudioLiveStreamBinding((LinearLayout) rootView, fullscreenContainer,
          loadingIndicator, screenWebview, topAppBarCompose);
    }
    // The message includes the full resource name of the id set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
