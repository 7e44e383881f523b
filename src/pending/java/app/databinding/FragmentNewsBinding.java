package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for fragment_news, which has a FrameLayout root and two required ComposeViews.
 */
public final class FragmentNewsBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ComposeView newsComposeView;

  @o0_2
  public final ComposeView shimmerComposer;

  public FragmentNewsBinding(@o0_2 FrameLayout rootView, @o0_2 ComposeView newsComposeView,
      @o0_2 ComposeView shimmerComposer) {
    this.rootView = rootView;
    this.newsComposeView = newsComposeView;
    this.shimmerComposer = shimmerComposer;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentNewsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentNewsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root. The addView below attaches it,
    // and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentNewsBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_compose_view;
      ComposeView newsComposeView = (ComposeView) c_2.a(rootView, id);
      if (newsComposeView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = (ComposeView) c_2.a(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Otherwise this cast throws ClassCastException, even after
      // both lookups have succeeded.
      return new FragmentNewsBinding((FrameLayout) rootView, newsComposeView, shimmerComposer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
