/*
 * Binds the fragment_headlines layout: a FrameLayout root with two ComposeView children,
 * headline_compose_view and shimmer_composer. inflate produces the root and passes it to bind.
 * bind finds both ComposeViews by ID, casts the root and returns the binding, throwing on the
 * first child it cannot find. The class only holds the references and sets no content on either
 * ComposeView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentHeadlinesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView headlineComposeView;

  @NonNull
  public final ComposeView shimmerComposer;

  public FragmentHeadlinesBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView headlineComposeView, @NonNull ComposeView shimmerComposer) {
    this.rootView = rootView;
    this.headlineComposeView = headlineComposeView;
    this.shimmerComposer = shimmerComposer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added on the next
    // line, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadlinesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // headline_compose_view is checked first, so when both ComposeViews are absent the error
      // names headline_compose_view.
      id = R.id.headline_compose_view;
      ComposeView headlineComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headlineComposeView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of the wrong type shows up as
      // ClassCastException only after both children were found.
      return new FragmentHeadlinesBinding((FrameLayout) rootView, headlineComposeView,
          shimmerComposer);
    }
    // id holds whichever of the two IDs failed, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
