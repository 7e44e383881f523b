/*
 * Holds typed references into fragment_municipality_votes_result, a FrameLayout with an adview
 * container, a border view, eleven numbered FrameLayouts, an info image and three text views.
 * inflate produces the tree and hands it to bind, which resolves all seventeen children by ID in
 * declaration order. The first ID that cannot be found ends the lookups and is reported in a
 * NullPointerException, so every field of a returned binding is non-null. getRoot returns the
 * FrameLayout passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class MunicipalityVotesResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adview;

  /**
   * Declared as plain View, so the lookup accepts any widget type that carries the border ID.
   */
  @NonNull
  public final View border;

  /**
   * The numbered frames are declared in name-sorted order (frame1, frame10, frame11, frame2 and so
   * on), not in numeric order.
   */
  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame10;

  @NonNull
  public final FrameLayout frame11;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final FrameLayout frame6;

  @NonNull
  public final FrameLayout frame7;

  @NonNull
  public final FrameLayout frame8;

  @NonNull
  public final FrameLayout frame9;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView localResultsDate;

  @NonNull
  public final TextView localResultsTitle;

  @NonNull
  public final TextView textViewLocationCode;

  /**
   * Arguments are positional and all eleven frames are FrameLayouts, so the order frame1, frame10,
   * frame11, frame2 through frame9 must be kept. Passing them in numeric order compiles yet puts
   * frame10 into the frame2 field.
   */
  public MunicipalityVotesResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adview, @NonNull View border, @NonNull FrameLayout frame1,
      @NonNull FrameLayout frame10, @NonNull FrameLayout frame11, @NonNull FrameLayout frame2,
      @NonNull FrameLayout frame3, @NonNull FrameLayout frame4, @NonNull FrameLayout frame5,
      @NonNull FrameLayout frame6, @NonNull FrameLayout frame7, @NonNull FrameLayout frame8,
      @NonNull FrameLayout frame9, @NonNull ImageView imgInfo,
      @NonNull TextView localResultsDate, @NonNull TextView localResultsTitle,
      @NonNull TextView textViewLocationCode) {
    this.rootView = rootView;
    this.adview = adview;
    this.border = border;
    this.frame1 = frame1;
    this.frame10 = frame10;
    this.frame11 = frame11;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.frame8 = frame8;
    this.frame9 = frame9;
    this.imgInfo = imgInfo;
    this.localResultsDate = localResultsDate;
    this.localResultsTitle = localResultsTitle;
    this.textViewLocationCode = textViewLocationCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MunicipalityVotesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MunicipalityVotesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind casts. When
    // attachToParent is true the next line adds it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_municipality_votes_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seventeen lookups run in sequence, and the FrameLayout cast on rootView happens only once they
   * all succeed; a root of another type then fails with a ClassCastException.
   */
  @NonNull
  public static MunicipalityVotesResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.adview;
      FrameLayout adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame10;
      FrameLayout frame10 = ViewBindings.findChildViewById(rootView, id);
      if (frame10 == null) {
        break missingId;
      }

      id = R.id.frame11;
      FrameLayout frame11 = ViewBindings.findChildViewById(rootView, id);
      if (frame11 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.frame4;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.frame5;
      FrameLayout frame5 = ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.frame6;
      FrameLayout frame6 = ViewBindings.findChildViewById(rootView, id);
      if (frame6 == null) {
        break missingId;
      }

      id = R.id.frame7;
      FrameLayout frame7 = ViewBindings.findChildViewById(rootView, id);
      if (frame7 == null) {
        break missingId;
      }

      id = R.id.frame8;
      FrameLayout frame8 = ViewBindings.findChildViewById(rootView, id);
      if (frame8 == null) {
        break missingId;
      }

      id = R.id.frame9;
      FrameLayout frame9 = ViewBindings.findChildViewById(rootView, id);
      if (frame9 == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.local_results_date;
      TextView localResultsDate = ViewBindings.findChildViewById(rootView, id);
      if (localResultsDate == null) {
        break missingId;
      }

      id = R.id.local_results_title;
      TextView localResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (localResultsTitle == null) {
        break missingId;
      }

      id = R.id.text_view_location_code;
      TextView textViewLocationCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationCode == null) {
        break missingId;
      }

      return new MunicipalityVotesResultBinding((FrameLayout) rootView, adview, border, frame1,
          frame10, frame11, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9,
          imgInfo, localResultsDate, localResultsTitle, textViewLocationCode);
    }
    // Only the ID that stopped the block is named. If frame10 and frame3 were both missing, the
    // lookups stop at frame10, since it is tried before frame3, and the message cites frame10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
