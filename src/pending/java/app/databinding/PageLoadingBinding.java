package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;

import m.o0_2;
import m.q0_2;

public final class PageLoadingBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final LinearLayout loadingContainer;

  @o0_2
  public final ProgressBar progressLoading;

  @o0_2
  public final TextView tabTitleLoading;

  public PageLoadingBinding(@o0_2 LinearLayout rootView,
      @o0_2 LinearLayout loadingContainer, @o0_2 ProgressBar progressLoading,
      @o0_2 TextView tabTitleLoading) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.progressLoading = progressLoading;
    this.tabTitleLoading = tabTitleLoading;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PageLoadingBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PageLoadingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root, which bind() casts to LinearLayout.
    View root = inflater.inflate(R.layout.page_loading, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PageLoadingBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      // The root serves as loadingContainer, so this cast runs before any lookup and the two
      // fields share one view.
      LinearLayout loadingContainer = (LinearLayout) rootView;

      id = R.id.progress_loading;
      ProgressBar progressLoading = c_2.a(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tab_title_loading;
      TextView tabTitleLoading = c_2.a(rootView, id);
      if (tabTitleLoading == null) {
        break missingId;
      }

      return new PageLoadingBinding((LinearLayout) rootView, loadingContainer, progressLoading,
          tabTitleLoading);
    }
    // id names the last failed lookup; the root cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
