/*
 * Binds a layout holding a close image and a WebView under a FrameLayout root. inflate builds the
 * tree and passes its root to bind, which requires btn_close and then webView and throws, naming
 * whichever is absent first. Only after both are found is the root cast and the binding built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class YoutubeActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WebView webView;

  /**
   * Stores the three references without checks; bind supplies views already found.
   */
  public YoutubeActivityBinding(@NonNull FrameLayout root, @NonNull ImageView closeButton,
      @NonNull WebView webView) {
    this.root = root;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // webView is checked only after btn_close is found, so a layout missing both reports
      // btn_close.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new YoutubeActivityBinding((FrameLayout) rootView, closeButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
