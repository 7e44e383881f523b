package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of fragment_audio_live_stream, two of them ComposeViews, resolved once in bind.
 */
public final class FragmentAudioLiveStreamBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final FrameLayout fullscreenContainer;

  @o0_2
  public final ComposeView loadingIndicator;

  @o0_2
  public final WebView screenWebview;

  @o0_2
  public final ComposeView topAppBarCompose;

  public FragmentAudioLiveStreamBinding(@o0_2 LinearLayout rootView,
      @o0_2 FrameLayout fullscreenContainer, @o0_2 ComposeView loadingIndicator,
      @o0_2 WebView screenWebview, @o0_2 ComposeView topAppBarCompose) {
    this.rootView = rootView;
    this.fullscreenContainer = fullscreenContainer;
    this.loadingIndicator = loadingIndicator;
    this.screenWebview = screenWebview;
    this.topAppBarCompose = topAppBarCompose;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentAudioLiveStreamBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentAudioLiveStreamBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives its layout params. Attaching happens only through
    // addView below, so a null parent needs attachToParent false.
    View root = inflater.inflate(R.layout.fragment_audio_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentAudioLiveStreamBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    // Required views are checked in this order, and the first one missing is reported in the
    // exception.
    missingId: {
      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = c_2.a(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ComposeView loadingIndicator = c_2.a(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.screen_webview;
      WebView screenWebview = c_2.a(rootView, id);
      if (screenWebview == null) {
        break missingId;
      }

      id = R.id.top_app_bar_compose;
      ComposeView topAppBarCompose = c_2.a(rootView, id);
      if (topAppBarCompose == null) {
        break missingId;
      }

      // The root is cast, so the layout's root must be a LinearLayout.
      return new FragmentAudioLiveStreamBinding((LinearLayout) rootView, fullscreenContainer,
          loadingIndicator, screenWebview, topAppBarCompose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
