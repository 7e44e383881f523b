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

/**
 * Holds the views of fragment_e22_eleksyon_candidate_profile. An instance exists only if bind
 * found every required view, so none of these fields is ever null.
 */
public final class CandidateProfileBinding implements je.ViewBinding {
  @m.NonNull
  public final RelativeLayout rootView;

  @m.NonNull
  public final LinearLayout aboutView;

  @m.NonNull
  public final FrameLayout adviewProfile;

  @m.NonNull
  public final TextView candidatesTitleHeader;

  @m.NonNull
  public final TextView eleksyonFullname;

  @m.NonNull
  public final ShapeableImageView eleksyonImageProfile;

  @m.NonNull
  public final TextView eleksyonOtherCandidates;

  @m.NonNull
  public final TextView eleksyonParty;

  @m.NonNull
  public final TextView eleksyonShortname;

  @m.NonNull
  public final ScrollView layoutCandidatesProfileScrollview;

  @m.NonNull
  public final RelativeLayout profileHeaderLayout;

  @m.NonNull
  public final SwipeRefreshLayout swipeRefreshCandidates;

  public CandidateProfileBinding(@m.NonNull RelativeLayout rootView,
      @m.NonNull LinearLayout aboutView, @m.NonNull FrameLayout adviewProfile,
      @m.NonNull TextView candidatesTitleHeader, @m.NonNull TextView eleksyonFullname,
      @m.NonNull ShapeableImageView eleksyonImageProfile,
      @m.NonNull TextView eleksyonOtherCandidates, @m.NonNull TextView eleksyonParty,
      @m.NonNull TextView eleksyonShortname, @m.NonNull ScrollView layoutCandidatesProfileScrollview,
      @m.NonNull RelativeLayout profileHeaderLayout,
      @m.NonNull SwipeRefreshLayout swipeRefreshCandidates) {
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

  @Override
  @m.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m.NonNull
  public static CandidateProfileBinding inflate(@m.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @m.NonNull
  public static CandidateProfileBinding inflate(@m.NonNull LayoutInflater inflater,
      @m.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be generated. Attaching is done below so
    // the returned root stays the inflated view. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_e22_eleksyon_candidate_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failing bind leaves the inflated view already added to
    // parent.
    return bind(root);
  }

  @m.NonNull
  public static CandidateProfileBinding bind(@m.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one here
      // is named in the error.
      id = R.id.about_view;
      LinearLayout aboutView = (LinearLayout) je.ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.adview_profile;
      FrameLayout adviewProfile = (FrameLayout) je.ViewBindings.findChildViewById(rootView, id);
      if (adviewProfile == null) {
        break missingId;
      }

      id = R.id.candidates_title_header;
      TextView candidatesTitleHeader = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (candidatesTitleHeader == null) {
        break missingId;
      }

      id = R.id.eleksyon_fullname;
      TextView eleksyonFullname = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFullname == null) {
        break missingId;
      }

      id = R.id.eleksyon_image_profile;
      ShapeableImageView eleksyonImageProfile =
          (ShapeableImageView) je.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonImageProfile == null) {
        break missingId;
      }

      id = R.id.eleksyon_other_candidates;
      TextView eleksyonOtherCandidates = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonOtherCandidates == null) {
        break missingId;
      }

      id = R.id.eleksyon_party;
      TextView eleksyonParty = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonParty == null) {
        break missingId;
      }

      id = R.id.eleksyon_shortname;
      TextView eleksyonShortname = (TextView) je.ViewBindings.findChildViewById(rootView, id);
      if (eleksyonShortname == null) {
        break missingId;
      }

      id = R.id.layout_candidates_profile_scrollview;
      ScrollView layoutCandidatesProfileScrollview =
          (ScrollView) je.ViewBindings.findChildViewById(rootView, id);
      if (layoutCandidatesProfileScrollview == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      RelativeLayout profileHeaderLayout =
          (RelativeLayout) je.ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_candidates;
      SwipeRefreshLayout swipeRefreshCandidates =
          (SwipeRefreshLayout) je.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCandidates == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new CandidateProfileBinding((RelativeLayout) rootView, aboutView, adviewProfile,
          candidatesTitleHeader, eleksyonFullname, eleksyonImageProfile, eleksyonOtherCandidates,
          eleksyonParty, eleksyonShortname, layoutCandidatesProfileScrollview, profileHeaderLayout,
          swipeRefreshCandidates);
    }
    // id still holds the id that failed. The name has the form package:type/entry, for example
    // "Missing required view with ID: com.eldera.eleksyon:id/about_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
