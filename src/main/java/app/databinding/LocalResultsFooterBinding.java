/*
 * Binds the footer layout, whose FrameLayout root contains a second FrameLayout and an included
 * footer view. bind finds both by id and wraps the included view in its own FooterBinding. Callers
 * therefore reach the footer's children through eleksyonFooterWidget rather than through a raw
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class LocalResultsFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout eleksyonFooterLayout;

  /**
   * A nested binding built by FooterBinding.bind over the included view, not the view itself.
   */
  @NonNull
  public final FooterBinding eleksyonFooterWidget;

  public LocalResultsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout eleksyonFooterLayout, @NonNull FooterBinding eleksyonFooterWidget) {
    this.rootView = rootView;
    this.eleksyonFooterLayout = eleksyonFooterLayout;
    this.eleksyonFooterWidget = eleksyonFooterWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalResultsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalResultsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_results_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalResultsFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.eleksyon_footer_layout;
      FrameLayout eleksyonFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterLayout == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_widget;
      // Looked up as a plain View because only FooterBinding needs its concrete type.
      View eleksyonFooterWidget = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterWidget == null) {
        break missingId;
      }
      // Runs only after the null check above, so FooterBinding.bind is never handed a null view.
      FooterBinding binding_eleksyonFooterWidget = FooterBinding.bind(eleksyonFooterWidget);

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LocalResultsFooterBinding((FrameLayout) rootView, eleksyonFooterLayout,
          binding_eleksyonFooterWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
