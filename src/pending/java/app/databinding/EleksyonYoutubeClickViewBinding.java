package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for eleksyon_youtube_click_view, with a single required child, click_here_to_play.
 */
public final class EleksyonYoutubeClickViewBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView clickHereToPlay;

  public EleksyonYoutubeClickViewBinding(@o0_2 RelativeLayout rootView,
      @o0_2 TextView clickHereToPlay) {
    this.rootView = rootView;
    this.clickHereToPlay = clickHereToPlay;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static EleksyonYoutubeClickViewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static EleksyonYoutubeClickViewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own view. parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.eleksyon_youtube_click_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static EleksyonYoutubeClickViewBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.click_here_to_play;
      TextView clickHereToPlay = (TextView) c_2.a(rootView, id);
      if (clickHereToPlay == null) {
        break missingId;
      }

      return new EleksyonYoutubeClickViewBinding((RelativeLayout) rootView, clickHereToPlay);
    }
    // Reachable only by the break above, so id still holds click_here_to_play here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
