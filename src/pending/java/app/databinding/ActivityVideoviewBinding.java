package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Typed references to the views of activity_videoview. rootContainer and rootView are the same
 * RelativeLayout.
 */
public final class ActivityVideoviewBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RelativeLayout rootContainer;

  @o0_2
  public final VideoView videoView;

  public ActivityVideoviewBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RelativeLayout rootContainer, @o0_2 VideoView videoView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.videoView = videoView;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityVideoviewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityVideoviewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A null parent needs
    // attachToParent false, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityVideoviewBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type fails with ClassCastException even
      // when VideoView is present.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.VideoView;
      VideoView videoView = c_2.a(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoviewBinding((RelativeLayout) rootView, rootContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
