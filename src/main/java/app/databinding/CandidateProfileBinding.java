/*
 * Holds typed references to the views of the candidate profile layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload creates the layout and
 * passes it to bind, or bind can be called on a view inflated elsewhere. bind looks up each
 * required child by id and then calls the constructor with all of them. The fields are final and
 * set once, so one instance describes one inflated tree, and getRoot returns its top
 * RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldera.eleksyon.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CandidateProfileBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The top view of the inflated layout; bind casts the passed view to RelativeLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout aboutView;

  @androidx.annotation.NonNull
  public final FrameLayout adviewProfile;

  @androidx.annotation.NonNull
  public final TextView candidatesTitleHeader;

  @androidx.annotation.NonNull
  public final TextView eleksyonFullname;

  @androidx.annotation.NonNull
  public final ShapeableImageView eleksyonImageProfile;

  @androidx.annotation.NonNull
  public final TextView eleksyonOtherCandidates;

  @androidx.annotation.NonNull
  public final TextView eleksyonParty;

  @androidx.annotation.NonNull
  public final TextView eleksyonShortname;

  @androidx.annotation.NonNull
  public final ScrollView layoutCandidatesProfileScrollview;

  @androidx.annotation.NonNull
  public final RelativeLayout profileHeaderLayout;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefreshCandidates;

  /**
   * Stores the references as given, with no checks; the NonNull annotations are not enforced at
   * runtime, so only bind guarantees that each reference was actually found in the tree.
   */
  public CandidateProfileBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout aboutView, @androidx.annotation.NonNull FrameLayout adviewProfile,
      @androidx.annotation.NonNull TextView candidatesTitleHeader, @androidx.annotation.NonNull TextView eleksyonFullname,
      @androidx.annotation.NonNull ShapeableImageView eleksyonImageProfile,
      @androidx.annotation.NonNull TextView eleksyonOtherCandidates, @androidx.annotation.NonNull TextView eleksyonParty,
      @androidx.annotation.NonNull TextView eleksyonShortname, @androidx.annotation.NonNull ScrollView layoutCandidatesProfileScrollview,
      @androidx.annotation.NonNull RelativeLayout profileHeaderLayout,
      @androidx.annotation.NonNull SwipeRefreshLayout swipeRefreshCandidates) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.adviewProfile = adviewProfile;
    this.candidatesTitleHeader = candidatesTitleHeader;
    this.eleksyonFullname = eleksyonFullname;
    this.eleksyonImageProfile = eleksyonImageProfile;
    this.eleksyonOtherCandidates = eleksyonOtherCandidates;
    this.eleksyonParty = eleksyonParty;
    this.eleksyonShortname = eleksyonShortname;
    this.layoutCandidatesProfileScrollview = layoutCandidatesProfileScrollview;
    this.profileHeaderLayout = profileHeaderLayout;
    this.swipeRefreshCandidates = swipeRefreshCandidates;
  }

  /**
   * Satisfies ViewBinding by returning the root given to the constructor, the same object on every
   * call.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @androidx.annotation.NonNull
  public static CandidateProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CandidateProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent
    // and uses parent only to build layout params; attaching is done by hand below so the returned
    // root is the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_e22_eleksyon_candidate_profile, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each cast assumes the layout declares that view type, so a type mismatch throws
   * ClassCastException rather than the missing-view error below.
   */
  @androidx.annotation.NonNull
  public static CandidateProfileBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.about_view;
      LinearLayout aboutView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.adview_profile;
      FrameLayout adviewProfile = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adviewProfile == null) {
        break missingId;
      }

      id = R.id.candidates_title_header;
      TextView candidatesTitleHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (candidatesTitleHeader == null) {
        break missingId;
      }

      id = R.id.eleksyon_fullname;
      TextView eleksyonFullname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFullname == null) {
        break missingId;
      }

      id = R.id.eleksyon_image_profile;
      ShapeableImageView eleksyonImageProfile =
          (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonImageProfile == null) {
        break missingId;
      }

      id = R.id.eleksyon_other_candidates;
      TextView eleksyonOtherCandidates = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonOtherCandidates == null) {
        break missingId;
      }

      id = R.id.eleksyon_party;
      TextView eleksyonParty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonParty == null) {
        break missingId;
      }

      id = R.id.eleksyon_shortname;
      TextView eleksyonShortname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonShortname == null) {
        break missingId;
      }

      id = R.id.layout_candidates_profile_scrollview;
      ScrollView layoutCandidatesProfileScrollview =
          (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutCandidatesProfileScrollview == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      RelativeLayout profileHeaderLayout =
          (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_candidates;
      SwipeRefreshLayout swipeRefreshCandidates =
          (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCandidates == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root itself is cast to RelativeLayout here,
      // after all children are found.
      return new CandidateProfileBinding((RelativeLayout) rootView, aboutView, adviewProfile,
          candidatesTitleHeader, eleksyonFullname, eleksyonImageProfile, eleksyonOtherCandidates,
          eleksyonParty, eleksyonShortname, layoutCandidatesProfileScrollview, profileHeaderLayout,
          swipeRefreshCandidates);
    }
    // id still holds the id that failed. The name has the form package:type/entry, for example
    // "Missing required view with ID: com.eldera.eleksyon:id/about_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if about_view and adview_profile are found but candidates_title_header is not, id
    // was last set to R.id.candidates_title_header before the break, and the message names that
    // entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
