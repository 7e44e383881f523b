/*
 * Binds the news_collection_widget_dark_large_vertical layout: a LinearLayout root containing a
 * RelativeLayout frame, an ImageView and a TextView. Both inflate overloads funnel into bind. bind
 * resolves the three children by id, in the order headline_frame, headline_image, headline_title.
 * It throws with the resource name of the first one it cannot find. The root appears in two
 * fields, rootLayout and rootView, which both hold the same LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class NewsCollectionVerticalWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout headlineFrame;

  @NonNull
  public final ImageView headlineImage;

  @NonNull
  public final TextView headlineTitle;

  /**
   * Refers to the same LinearLayout as rootLayout, because bind supplies the root for both
   * parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  public NewsCollectionVerticalWidgetBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout headlineFrame, @NonNull ImageView headlineImage,
      @NonNull TextView headlineTitle, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.headlineFrame = headlineFrame;
    this.headlineImage = headlineImage;
    this.headlineTitle = headlineTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewsCollectionVerticalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCollectionVerticalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params because attach is false; the attach flag is
    // honoured by addView below.
    View root = inflater.inflate(R.layout.news_collection_widget_dark_large_vertical, parent, false);
    // A true flag with a null parent fails, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCollectionVerticalWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each null lookup breaks to the throw below; if only headline_title is absent, the two
    // earlier lookups succeed and the error names headline_title.
    missingId: {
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

      // The root is taken as is, with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new NewsCollectionVerticalWidgetBinding((LinearLayout) rootView, headlineFrame,
          headlineImage, headlineTitle, rootView1);
    }
    // Reachable only by a break, so only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
