/*
 * Inflates or wraps a layout whose root is a LinearLayout holding a WebView, and keeps typed
 * references to both. inflate passes the new tree to bind. bind finds the WebView by id, or throws
 * a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DetailWebviewContentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView browser;

  public DetailWebviewContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView browser) {
    this.rootView = rootView;
    this.browser = browser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebviewContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree that the caller attaches later through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebviewContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and a non-null parent only supplies layout parameters.
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.detail_webview_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebviewContentViewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    // A single lookup guards construction, so the only id this can report is my_browser. The root
    // cast then throws a ClassCastException if the top element is not a LinearLayout.
    missingId: {
      id = R.id.my_browser;
      WebView browser = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      return new DetailWebviewContentViewBinding((LinearLayout) rootView, browser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
