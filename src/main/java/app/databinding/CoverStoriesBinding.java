/*
 * Binds activity_cover_stories, whose root is itself the WebView, so bind does no child lookups
 * and both fields end up pointing at the same object. inflate builds the layout and hands it to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldera.eleksyon.R;

public final class CoverStoriesBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  /**
   * Same instance as rootView, exposed under a second name.
   */
  @NonNull
  public final WebView webView;

  public CoverStoriesBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cover_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverStoriesBinding bind(@NonNull View rootView) {
    // No lookup runs here that would otherwise fail on a null root, and casting null does not
    // throw, so without this check the binding would be built holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    return new CoverStoriesBinding((WebView) rootView, webView);
  }
}
