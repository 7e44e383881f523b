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
 * Typed references to the two ComposeViews in fragment_headlines. Unlike most bindings here, the
 * root FrameLayout has no second field.
 */
public final class FragmentHeadlinesBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final ComposeView headlineComposeView;

  @o0_2
  public final ComposeView shimmerComposer;

  public FragmentHeadlinesBinding(@o0_2 FrameLayout rootView,
      @o0_2 ComposeView headlineComposeView, @o0_2 ComposeView shimmerComposer) {
    this.rootView = rootView;
    this.headlineComposeView = headlineComposeView;
    this.shimmerComposer = shimmerComposer;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentHeadlinesBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentHeadlinesBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A null parent needs
    // attachToParent false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentHeadlinesBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.headline_compose_view;
      ComposeView headlineComposeView = c_2.a(rootView, id);
      if (headlineComposeView == null) {
        break missingId;
      }

      id = R.id.shimmer_composer;
      ComposeView shimmerComposer = c_2.a(rootView, id);
      if (shimmerComposer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentHeadlinesBinding((FrameLayout) rootView, headlineComposeView,
          shimmerComposer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
