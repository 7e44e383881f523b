/*
 * Binds the layout_other_video_item layout. bind looks up, under the root, the date and title
 * texts, the description and thumbnail containers, a LinearLayout, the section name and the
 * thumbnail image, and stores them with the root. The root is stored twice, as rootView and as
 * layoutOtherVideoItem, since no lookup is made for it. The first missing id stops bind with a
 * NullPointerException naming that resource.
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

public final class OtherVideoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentDateOtherVideo;

  @NonNull
  public final TextView contentTitleOtherVideo;

  @NonNull
  public final RelativeLayout descriptionLayoutOtherVideo;

  @NonNull
  public final LinearLayout layoutColorOtherVideo;

  /**
   * Same object as rootView; bind assigns the cast root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout layoutOtherVideoItem;

  @NonNull
  public final TextView sectionName;

  /**
   * Thumbnail ImageView; the binding sets no image, so the caller loads one.
   */
  @NonNull
  public final ImageView thumbnailImgOtherVideo;

  @NonNull
  public final RelativeLayout thumbnailLayoutOtherVideo;

  public OtherVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentDateOtherVideo, @NonNull TextView contentTitleOtherVideo,
      @NonNull RelativeLayout descriptionLayoutOtherVideo,
      @NonNull LinearLayout layoutColorOtherVideo, @NonNull RelativeLayout layoutOtherVideoItem,
      @NonNull TextView sectionName, @NonNull ImageView thumbnailImgOtherVideo,
      @NonNull RelativeLayout thumbnailLayoutOtherVideo) {
    this.rootView = rootView;
    this.contentDateOtherVideo = contentDateOtherVideo;
    this.contentTitleOtherVideo = contentTitleOtherVideo;
    this.descriptionLayoutOtherVideo = descriptionLayoutOtherVideo;
    this.layoutColorOtherVideo = layoutColorOtherVideo;
    this.layoutOtherVideoItem = layoutOtherVideoItem;
    this.sectionName = sectionName;
    this.thumbnailImgOtherVideo = thumbnailImgOtherVideo;
    this.thumbnailLayoutOtherVideo = thumbnailLayoutOtherVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. It is added to parent afterwards only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_other_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the id of the first view not
      // found in this order.
      id = R.id.content_date_other_video;
      TextView contentDateOtherVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentDateOtherVideo == null) {
        break missingId;
      }

      id = R.id.content_title_other_video;
      TextView contentTitleOtherVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTitleOtherVideo == null) {
        break missingId;
      }

      id = R.id.description_layout_other_video;
      RelativeLayout descriptionLayoutOtherVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayoutOtherVideo == null) {
        break missingId;
      }

      id = R.id.layout_color_other_video;
      LinearLayout layoutColorOtherVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutColorOtherVideo == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first four children are found.
      RelativeLayout layoutOtherVideoItem = (RelativeLayout) rootView;

      id = R.id.section_name;
      TextView sectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.thumbnail_img_other_video;
      ImageView thumbnailImgOtherVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImgOtherVideo == null) {
        break missingId;
      }

      id = R.id.thumbnail_layout_other_video;
      RelativeLayout thumbnailLayoutOtherVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayoutOtherVideo == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both fields end up pointing at the same
      // RelativeLayout.
      return new OtherVideoItemBinding((RelativeLayout) rootView, contentDateOtherVideo,
          contentTitleOtherVideo, descriptionLayoutOtherVideo, layoutColorOtherVideo,
          layoutOtherVideoItem, sectionName, thumbnailImgOtherVideo, thumbnailLayoutOtherVideo);
    }
    // Example: with section_name absent, the first four lookups succeed and id is left at
    // R.id.section_name, so the message names that resource. Later views such as the thumbnail
    // image are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
