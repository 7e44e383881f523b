/*
 * Binds the fragment_provincial_votes_result layout, whose root is a FrameLayout, to typed fields
 * for its ad containers, eleven numbered frames, a border view, an info image, a Material
 * CircularProgressIndicator and three text views. inflate builds the tree and passes it to bind,
 * which looks each view up by ID and constructs the binding only when every lookup succeeded. The
 * fields are final, so a binding keeps pointing at the views found at bind time. A missing ID ends
 * bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProvincialVotesResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adview;

  @NonNull
  public final FrameLayout adviewNcr;

  @NonNull
  public final LinearLayout adviewNcrLayout;

  /**
   * Typed as plain View, so any widget class carrying this ID in the layout binds without a cast.
   */
  @NonNull
  public final View border;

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

  /**
   * A Material Components widget, so the layout needs that library on the classpath for inflation
   * and this cast to work.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView localResultsDate;

  @NonNull
  public final TextView localResultsTitle;

  @NonNull
  public final TextView textViewLocationCode;

  /**
   * Stores each argument unchecked; the guarantee that none is null comes from bind, the only
   * caller shown.
   */
  public ProvincialVotesResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adview,
      @NonNull FrameLayout adviewNcr, @NonNull LinearLayout adviewNcrLayout,
      @NonNull View border, @NonNull FrameLayout frame1, @NonNull FrameLayout frame10,
      @NonNull FrameLayout frame11, @NonNull FrameLayout frame2, @NonNull FrameLayout frame3,
      @NonNull FrameLayout frame4, @NonNull FrameLayout frame5, @NonNull FrameLayout frame6,
      @NonNull FrameLayout frame7, @NonNull FrameLayout frame8, @NonNull FrameLayout frame9,
      @NonNull ImageView imgInfo, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextView localResultsDate, @NonNull TextView localResultsTitle,
      @NonNull TextView textViewLocationCode) {
    this.rootView = rootView;
    this.adview = adview;
    this.adviewNcr = adviewNcr;
    this.adviewNcrLayout = adviewNcrLayout;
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
    this.loadingIndicator = loadingIndicator;
    this.localResultsDate = localResultsDate;
    this.localResultsTitle = localResultsTitle;
    this.textViewLocationCode = textViewLocationCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, narrower than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ProvincialVotesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvincialVotesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it instead, and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_provincial_votes_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvincialVotesResultBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      // Each lookup searches below rootView and breaks at the first null, leaving id on that
      // view's ID; a view with the right ID but another type throws ClassCastException at its
      // cast.
      id = R.id.adview;
      FrameLayout adview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.adview_ncr;
      FrameLayout adviewNcr = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adviewNcr == null) {
        break missingId;
      }

      id = R.id.adview_ncr_layout;
      LinearLayout adviewNcrLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adviewNcrLayout == null) {
        break missingId;
      }

      // No cast is needed here because the field is a plain View.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // The frames are searched as frame1, frame10, frame11, then frame2 to frame9, so if both
      // frame2 and frame10 are missing, id stops at R.id.frame10 and the message names frame10.
      id = R.id.frame1;
      FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame10;
      FrameLayout frame10 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame10 == null) {
        break missingId;
      }

      id = R.id.frame11;
      FrameLayout frame11 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame11 == null) {
        break missingId;
      }

      id = R.id.frame2;
      FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.frame4;
      FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.frame5;
      FrameLayout frame5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.frame6;
      FrameLayout frame6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame6 == null) {
        break missingId;
      }

      id = R.id.frame7;
      FrameLayout frame7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame7 == null) {
        break missingId;
      }

      id = R.id.frame8;
      FrameLayout frame8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame8 == null) {
        break missingId;
      }

      id = R.id.frame9;
      FrameLayout frame9 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame9 == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.local_results_date;
      TextView localResultsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localResultsDate == null) {
        break missingId;
      }

      id = R.id.local_results_title;
      TextView localResultsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localResultsTitle == null) {
        break missingId;
      }

      id = R.id.text_view_location_code;
      TextView textViewLocationCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationCode == null) {
        break missingId;
      }

      // Reached only with every view found; the root cast throws ClassCastException if bind was
      // handed a view other than a FrameLayout.
      return new ProvincialVotesResultBinding((FrameLayout) rootView, adview, adviewNcr,
          adviewNcrLayout, border, frame1, frame10, frame11, frame2, frame3, frame4, frame5, frame6,
          frame7, frame8, frame9, imgInfo, loadingIndicator, localResultsDate, localResultsTitle,
          textViewLocationCode);
    }
    // getResourceName gives the full form, so the message reads, for example, "Missing required
    // view with ID: com.eldera.eleksyon:id/frame9".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets a binding whose views are all
    // present or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
