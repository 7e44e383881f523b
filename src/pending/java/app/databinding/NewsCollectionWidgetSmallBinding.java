package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Typed references to the views of news_collection_widget_small. These are the large vertical
 * widget's IDs plus headline_label, with no rootContainer field.
 */
public final class NewsCollectionWidgetSmallBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RelativeLayout headlineFrame;

  @o0_2
  public final ImageView headlineImage;

  @o0_2
  public final TextView headlineLabel;

  @o0_2
  public final TextView headlineTitle;

  public NewsCollectionWidgetSmallBinding(@o0_2 LinearLayout rootView,
      @o0_2 RelativeLayout headlineFrame, @o0_2 ImageView headlineImage,
      @o0_2 TextView headlineLabel, @o0_2 TextView headlineTitle) {
    this.rootView = rootView;
    this.headlineFrame = headlineFrame;
    this.headlineImage = headlineImage;
    this.headlineLabel = headlineLabel;
    this.headlineTitle = headlineTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static NewsCollectionWidgetSmallBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NewsCollectionWidgetSmallBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A null parent needs
    // attachToParent false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_collection_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static NewsCollectionWidgetSmallBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.headline_frame;
      RelativeLayout headlineFrame = c_2.a(rootView, id);
      if (headlineFrame == null) {
        break missingId;
      }

      id = R.id.headline_image;
      ImageView headlineImage = c_2.a(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      // This is checked between image and title, so a layout missing both label and title reports
      // headline_label.
      id = R.id.headline_label;
      TextView headlineLabel = c_2.a(rootView, id);
      if (headlineLabel == null) {
        break missingId;
      }

      id = R.id.headline_title;
      TextView headlineTitle = c_2.a(rootView, id);
      if (headlineTitle == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout throws ClassCastException, not
      // the missing-view error.
      return new NewsCollectionWidgetSmallBinding((LinearLayout) rootView, headlineFrame,
          headlineImage, headlineLabel, headlineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
