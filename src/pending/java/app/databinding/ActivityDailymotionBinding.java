package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of activity_dailymotion, resolved once in bind: content frame, close button,
 * progress indicator and error message.
 */
public final class ActivityDailymotionBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView btnClose;

  @o0_2
  public final FrameLayout dmContent;

  @o0_2
  public final LinearLayout errorIndicator;

  @o0_2
  public final CircularProgressIndicator progressBar;

  @o0_2
  public final TextView somethingWrongText;

  public ActivityDailymotionBinding(@o0_2 RelativeLayout rootView, @o0_2 ImageView btnClose,
      @o0_2 FrameLayout dmContent, @o0_2 LinearLayout errorIndicator,
      @o0_2 CircularProgressIndicator progressBar, @o0_2 TextView somethingWrongText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dmContent = dmContent;
    this.errorIndicator = errorIndicator;
    this.progressBar = progressBar;
    this.somethingWrongText = somethingWrongText;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityDailymotionBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityDailymotionBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dailymotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityDailymotionBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    // Lookups follow field order and stop at the first missing view, which the exception names.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = c_2.a(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dm_content;
      FrameLayout dmContent = c_2.a(rootView, id);
      if (dmContent == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      LinearLayout errorIndicator = c_2.a(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      // progress_bar must be a CircularProgressIndicator in this layout, while the same id name is
      // a plain ProgressBar in the vote result row.
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.something_wrong_text;
      TextView somethingWrongText = c_2.a(rootView, id);
      if (somethingWrongText == null) {
        break missingId;
      }

      // The root is cast, so it must be a RelativeLayout.
      return new ActivityDailymotionBinding((RelativeLayout) rootView, btnClose, dmContent,
          errorIndicator, progressBar, somethingWrongText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
