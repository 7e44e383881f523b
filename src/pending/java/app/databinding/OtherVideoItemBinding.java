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
 * Binding for one other-video item. The item container is the root itself, so layoutOtherVideoItem
 * and rootView always refer to the same object.
 */
public final class OtherVideoItemBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView contentDateOtherVideo;

  @o0_2
  public final TextView contentTitleOtherVideo;

  @o0_2
  public final RelativeLayout descriptionLayoutOtherVideo;

  @o0_2
  public final LinearLayout layoutColorOtherVideo;

  @o0_2
  public final RelativeLayout layoutOtherVideoItem;

  @o0_2
  public final TextView sectionName;

  @o0_2
  public final ImageView thumbnailImgOtherVideo;

  @o0_2
  public final RelativeLayout thumbnailLayoutOtherVideo;

  public OtherVideoItemBinding(@o0_2 RelativeLayout rootView,
      @o0_2 TextView contentDateOtherVideo, @o0_2 TextView contentTitleOtherVideo,
      @o0_2 RelativeLayout descriptionLayoutOtherVideo,
      @o0_2 LinearLayout layoutColorOtherVideo, @o0_2 RelativeLayout layoutOtherVideoItem,
      @o0_2 TextView sectionName, @o0_2 ImageView thumbnailImgOtherVideo,
      @o0_2 RelativeLayout thumbnailLayoutOtherVideo) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static OtherVideoItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static OtherVideoItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from that parent without being
    // attached, so bind receives the item root itself.
    View root = inflater.inflate(R.layout.layout_other_video_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static OtherVideoItemBinding bind(@o0_2 View rootView) {
    // Tracks the ID being looked up, so the exception names the first missing view in field order.
    int id;
    missingId: {
      id = R.id.content_date_other_video;
      TextView contentDateOtherVideo = (TextView) c_2.a(rootView, id);
      if (contentDateOtherVideo == null) {
        break missingId;
      }

      id = R.id.content_title_other_video;
      TextView contentTitleOtherVideo = (TextView) c_2.a(rootView, id);
      if (contentTitleOtherVideo == null) {
        break missingId;
      }

      id = R.id.description_layout_other_video;
      RelativeLayout descriptionLayoutOtherVideo = (RelativeLayout) c_2.a(rootView, id);
      if (descriptionLayoutOtherVideo == null) {
        break missingId;
      }

      id = R.id.layout_color_other_video;
      LinearLayout layoutColorOtherVideo = (LinearLayout) c_2.a(rootView, id);
      if (layoutColorOtherVideo == null) {
        break missingId;
      }

      // There is no lookup here: this field is the root itself, so it gets no ID check. If the
      // root is not a RelativeLayout, this line throws ClassCastException before section_name and
      // the thumbnail views are checked.
      RelativeLayout layoutOtherVideoItem = (RelativeLayout) rootView;

      id = R.id.section_name;
      TextView sectionName = (TextView) c_2.a(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.thumbnail_img_other_video;
      ImageView thumbnailImgOtherVideo = (ImageView) c_2.a(rootView, id);
      if (thumbnailImgOtherVideo == null) {
        break missingId;
      }

      id = R.id.thumbnail_layout_other_video;
      RelativeLayout thumbnailLayoutOtherVideo = (RelativeLayout) c_2.a(rootView, id);
      if (thumbnailLayoutOtherVideo == null) {
        break missingId;
      }

      return new OtherVideoItemBinding((RelativeLayout) rootView, contentDateOtherVideo,
          contentTitleOtherVideo, descriptionLayoutOtherVideo, layoutColorOtherVideo,
          layoutOtherVideoItem, sectionName, thumbnailImgOtherVideo, thumbnailLayoutOtherVideo);
    }
    // Throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
