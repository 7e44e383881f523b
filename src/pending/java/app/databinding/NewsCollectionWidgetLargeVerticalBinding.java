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
 * Typed references to the views of news_collection_widget_large_vertical. bind builds one only
 * when every listed child is found, so no field is ever null.
 */
public final class NewsCollectionWidgetLargeVerticalBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RelativeLayout headlineFrame;

  @o0_2
  public final ImageView headlineImage;

  @o0_2
  public final TextView headlineTitle;

  /**
   * This is the same object as rootView: the layout's root is exposed under both names.
   */
  @o0_2
  public final LinearLayout rootContainer;

  public NewsCollectionWidgetLargeVerticalBinding(@o0_2 LinearLayout rootView,
      @o0_2 RelativeLayout headlineFrame, @o0_2 ImageView headlineImage,
      @o0_2 TextView headlineTitle, @o0_2 LinearLayout rootContainer) {
    this.rootView = rootView;
    this.headlineFrame = headlineFrame;
    this.headlineImage = headlineImage;
    this.headlineTitle = headlineTitle;
    this.rootContainer = rootContainer;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static NewsCollectionWidgetLargeVerticalBinding inflate(
      @o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NewsCollectionWidgetLargeVerticalBinding inflate(
      @o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens below,
    // so a null parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.news_collection_widget_large_vertical, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static NewsCollectionWidgetLargeVerticalBinding bind(@o0_2 View rootView) {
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

      id = R.id.headline_title;
      TextView headlineTitle = c_2.a(rootView, id);
      if (headlineTitle == null) {
        break missingId;
      }

      // Runs only after all three children are found. A root that is not a LinearLayout then
      // throws ClassCastException instead of the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new NewsCollectionWidgetLargeVerticalBinding((LinearLayout) rootView, headlineFrame,
          headlineImage, headlineTitle, rootContainer);
    }
    // id still holds the ID of the lookup that failed. For example, it is headline_title when the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
