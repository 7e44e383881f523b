/*
 * Binds the news_collection_widget_large_vertical layout: a LinearLayout root holding a
 * RelativeLayout frame, an ImageView and a TextView. inflate inflates the layout and passes the
 * root to bind. bind looks up the three children in order, then sets rootContainer by casting the
 * root and returns the binding. The first absent child stops bind with a NullPointerException
 * naming its ID, so each of these IDs must stay in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NewsCollectionWidgetLargeVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headlineFrame;

  @NonNull
  public final ImageView headlineImage;

  @NonNull
  public final TextView headlineTitle;

  /**
   * This is the same object as rootView: bind sets it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public NewsCollectionWidgetLargeVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headlineFrame, @NonNull ImageView headlineImage,
      @NonNull TextView headlineTitle, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.headlineFrame = headlineFrame;
    this.headlineImage = headlineImage;
    this.headlineTitle = headlineTitle;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCollectionWidgetLargeVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCollectionWidgetLargeVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added just below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_collection_widget_large_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCollectionWidgetLargeVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order sets which ID is reported: with both headline_frame and headline_title absent,
      // the break happens at headline_frame and that ID appears in the message.
      id = R.id.headline_frame;
      RelativeLayout headlineFrame = ViewBindings.findChildViewById(rootView, id);
      if (headlineFrame == null) {
        break missingId;
      }

      id = R.id.headline_image;
      ImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      id = R.id.headline_title;
      TextView headlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-ID error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // rootView is cast a second time; both constructor arguments are the same LinearLayout.
      return new NewsCollectionWidgetLargeVerticalBinding((LinearLayout) rootView, headlineFrame,
          headlineImage, headlineTitle, rootContainer);
    }
    // id holds the ID of the child that failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
