package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for detail_webview_content_view, which has a LinearLayout root and one required WebView.
 */
public final class DetailWebviewContentViewBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final WebView browser;

  public DetailWebviewContentViewBinding(@o0_2 LinearLayout rootView,
      @o0_2 WebView browser) {
    this.rootView = rootView;
    this.browser = browser;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DetailWebviewContentViewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DetailWebviewContentViewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.detail_webview_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DetailWebviewContentViewBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    // Only one view is checked, so a failure here always names my_browser.
    missingId: {
      id = R.id.my_browser;
      WebView browser = (WebView) c_2.a(rootView, id);
      if (browser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DetailWebviewContentViewBinding((LinearLayout) rootView, browser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
