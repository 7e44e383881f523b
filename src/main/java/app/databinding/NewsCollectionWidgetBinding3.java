/*
 * Binds the news_collection_widget_dark_large layout: a LinearLayout root with a RelativeLayout
 * frame, an ImageView and a TextView as required children. inflate creates the tree and passes it
 * to bind. bind checks the three children by id in declaration order and either returns a filled
 * binding or throws, naming the first one absent. rootLayout and rootView are two fields for the
 * one root LinearLayout.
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

public final class NewsCollectionWidgetBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout headlineFrame;

  @NonNull
  public final ImageView headlineImage;

  @NonNull
  public final TextView headlineTitle;

  /**
   * Holds the same object as rootLayout; bind passes the root view in both positions.
   */
  @NonNull
  public final LinearLayout rootView;

  public NewsCollectionWidgetBinding3(@NonNull LinearLayout rootLayout,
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
  public static NewsCollectionWidgetBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCollectionWidgetBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the parent only contributes layout params;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.news_collection_widget_dark_large, parent, false);
    // Requires a non-null parent when true, since the parent's addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCollectionWidgetBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Control leaves this labeled block early on the first null lookup, carrying that id to the
    // throw; all three lookups must succeed to reach the return.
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

      // The root is the argument itself, so it needs no lookup; a root of another type fails on
      // this cast.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new NewsCollectionWidgetBinding3((LinearLayout) rootView, headlineFrame, headlineImage,
          headlineTitle, rootView1);
    }
    // id here is always the failed lookup, because this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
