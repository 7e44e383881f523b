/*
 * Inflates or wraps a FrameLayout that holds two Compose hosts, one read from id news_compose_view
 * and one from shimmer_composer, and keeps typed references to them. Either inflate overload
 * inflates the layout and hands the tree to bind. bind finds both hosts by id, in that order. If
 * one is absent, it throws a NullPointerException naming it, so a returned binding always has both
 * hosts.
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

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Both fields are ComposeView hosts. This binding only locates them and does not set content on
   * either.
   */
  @NonNull
  public final ComposeView newsComposeView;

  @NonNull
  public final ComposeView shimmerComposer;

  public FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView newsComposeView,
      @NonNull ComposeView shimmerComposer) {
    this.rootView = rootView;
    this.newsComposeView = newsComposeView;
    this.shimmerComposer = shimmerComposer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only affects layout parameters. A true attach flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is updated before each lookup. If both hosts are absent, the message names
    // news_compose_view, because that lookup runs first.
    missingId: {
      id = R.id.news_compose_view;
      ComposeView newsComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (newsComposeView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the top element is not a FrameLayout.
      return new FragmentNewsBinding((FrameLayout) rootView, newsComposeView, shimmerComposer);
    }
    // Reached only by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
