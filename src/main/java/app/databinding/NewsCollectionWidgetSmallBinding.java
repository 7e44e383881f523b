/*
 * Binds the news_collection_widget_small layout: a LinearLayout root with a RelativeLayout frame,
 * an ImageView and two TextViews, headline_label and headline_title. inflate inflates the layout
 * and passes the root to bind. bind finds the four children in a fixed order, casts the root and
 * builds the binding. Unlike the large vertical binding there is no rootContainer field, so the
 * root is reached only through rootView or getRoot().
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

public final class NewsCollectionWidgetSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headlineFrame;

  @NonNull
  public final ImageView headlineImage;

  @NonNull
  public final TextView headlineLabel;

  @NonNull
  public final TextView headlineTitle;

  public NewsCollectionWidgetSmallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headlineFrame, @NonNull ImageView headlineImage,
      @NonNull TextView headlineLabel, @NonNull TextView headlineTitle) {
    this.rootView = rootView;
    this.headlineFrame = headlineFrame;
    this.headlineImage = headlineImage;
    this.headlineLabel = headlineLabel;
    this.headlineTitle = headlineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCollectionWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container-derived layout parameters; the
    // caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCollectionWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still supplies layout
    // parameters. When attachToParent is true it is added below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.news_collection_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCollectionWidgetSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookups run frame, image, label, title. If headline_label and headline_title were both
      // absent, the break at the label leaves id on R.id.headline_label, and only that ID is
      // reported.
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

      id = R.id.headline_label;
      TextView headlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (headlineLabel == null) {
        break missingId;
      }

      id = R.id.headline_title;
      TextView headlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than the missing-ID message.
      return new NewsCollectionWidgetSmallBinding((LinearLayout) rootView, headlineFrame,
          headlineImage, headlineLabel, headlineTitle);
    }
    // Reached only through a break; id holds the failed child's ID, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
