/*
 * Binds the page_loading layout, whose LinearLayout root is exposed both as rootView and as
 * loadingContainer. bind casts the root, then looks up a progress bar and a text view by id,
 * throwing with the missing view's name if either is absent. The inflate overloads build the tree
 * and then call bind, so every binding is made through the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PageLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tabTitleLoading;

  public PageLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull ProgressBar progressLoading,
      @NonNull TextView tabTitleLoading) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.progressLoading = progressLoading;
    this.tabTitleLoading = tabTitleLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added manually below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root of another type fails with ClassCastException before
      // any id lookup runs.
      LinearLayout loadingContainer = (LinearLayout) rootView;

      // id is updated before each lookup so the error path below can name whichever view was not
      // found.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tab_title_loading;
      TextView tabTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleLoading == null) {
        break missingId;
      }

      return new PageLoadingBinding((LinearLayout) rootView, loadingContainer, progressLoading,
          tabTitleLoading);
    }
    // Resolves the id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
