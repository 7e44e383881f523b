/*
 * Binds the party list results layout: a LinearLayout root holding ad containers, a footer, a
 * votes-in section, header texts, a disclaimer ImageButton, a RecyclerView, a NestedScrollView and
 * a SwipeRefreshLayout. inflate builds the tree from R.layout.fragment_e22_eleksyon_party_list and
 * passes its root to bind, which looks up fifteen IDs in order and builds the instance. Two of the
 * found views are not stored directly but wrapped by FooterBinding.bind and
 * E22EleksyonVotesInItemBinding.bind, so their inner views are reached through those nested
 * bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PartyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final FrameLayout adviewNationalResult;

  @NonNull
  public final FrameLayout eleksyonFooterLayout;

  /**
   * Holds a nested binding, not a View, built from the view found under
   * R.id.eleksyon_footer_widget; the footer's own views are reached through its fields.
   */
  @NonNull
  public final FooterBinding eleksyonFooterWidget;

  @NonNull
  public final TextView eleksyonPartyHowTitle;

  /**
   * Same pattern as the footer: a nested binding built from the view with ID eleksyon_votes_in,
   * separate from the FrameLayout held in eleksyonVotesInLayout.
   */
  @NonNull
  public final E22EleksyonVotesInItemBinding eleksyonVotesIn;

  @NonNull
  public final FrameLayout eleksyonVotesInLayout;

  @NonNull
  public final NestedScrollView layoutNationalResultListScrollview;

  @NonNull
  public final RelativeLayout nationalHeaderSenatorialLayout;

  @NonNull
  public final TextView nationalResultPartylistAsOf;

  @NonNull
  public final TextView nationalResultPartylistHeaderTitle;

  /**
   * Field names follow the layout IDs, so this and nationalHeaderSenatorialLayout carry senatorial
   * in their names while belonging to this party list binding.
   */
  @NonNull
  public final ImageButton nationalResultSenatorialDisclaimer;

  @NonNull
  public final RecyclerView nationalResultsPartyList;

  @NonNull
  public final TextView partyListHow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNationalResult;

  /**
   * Stores the sixteen references as given, with no checks; bind is the path that ensures each one
   * matches its layout ID.
   */
  public PartyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adviewLayout,
      @NonNull FrameLayout adviewNationalResult, @NonNull FrameLayout eleksyonFooterLayout,
      @NonNull FooterBinding eleksyonFooterWidget,
      @NonNull TextView eleksyonPartyHowTitle, @NonNull E22EleksyonVotesInItemBinding eleksyonVotesIn,
      @NonNull FrameLayout eleksyonVotesInLayout,
      @NonNull NestedScrollView layoutNationalResultListScrollview,
      @NonNull RelativeLayout nationalHeaderSenatorialLayout,
      @NonNull TextView nationalResultPartylistAsOf,
      @NonNull TextView nationalResultPartylistHeaderTitle,
      @NonNull ImageButton nationalResultSenatorialDisclaimer,
      @NonNull RecyclerView nationalResultsPartyList, @NonNull TextView partyListHow,
      @NonNull SwipeRefreshLayout swipeRefreshNationalResult) {
    this.rootView = rootView;
    this.adviewLayout = adviewLayout;
    this.adviewNationalResult = adviewNationalResult;
    this.eleksyonFooterLayout = eleksyonFooterLayout;
    this.eleksyonFooterWidget = eleksyonFooterWidget;
    this.eleksyonPartyHowTitle = eleksyonPartyHowTitle;
    this.eleksyonVotesIn = eleksyonVotesIn;
    this.eleksyonVotesInLayout = eleksyonVotesInLayout;
    this.layoutNationalResultListScrollview = layoutNationalResultListScrollview;
    this.nationalHeaderSenatorialLayout = nationalHeaderSenatorialLayout;
    this.nationalResultPartylistAsOf = nationalResultPartylistAsOf;
    this.nationalResultPartylistHeaderTitle = nationalResultPartylistHeaderTitle;
    this.nationalResultSenatorialDisclaimer = nationalResultSenatorialDisclaimer;
    this.nationalResultsPartyList = nationalResultsPartyList;
    this.partyListHow = partyListHow;
    this.swipeRefreshNationalResult = swipeRefreshNationalResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern: attachToRoot is false so the root, not the parent, reaches
    // bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_e22_eleksyon_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID among the fifteen, checked in the
   * order below. Example: if adview_layout and adview_national_result exist but
   * eleksyon_footer_layout does not, the message names eleksyon_footer_layout and the later IDs,
   * including the footer widget, are never looked up.
   */
  @NonNull
  public static PartyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview_layout;
      LinearLayout adviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.adview_national_result;
      FrameLayout adviewNationalResult = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adviewNationalResult == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_layout;
      FrameLayout eleksyonFooterLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterLayout == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_widget;
      // Fetched as a plain View because it is handed to FooterBinding.bind rather than cast; that
      // call runs before the remaining lookups, so anything it throws surfaces ahead of a
      // missing-ID error for a later view.
      View eleksyonFooterWidget = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterWidget == null) {
        break missingId;
      }
      FooterBinding binding_eleksyonFooterWidget = FooterBinding.bind(eleksyonFooterWidget);

      id = R.id.eleksyon_party_how_title;
      TextView eleksyonPartyHowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eleksyonPartyHowTitle == null) {
        break missingId;
      }

      id = R.id.eleksyon_votes_in;
      View eleksyonVotesIn = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonVotesIn == null) {
        break missingId;
      }
      // Like the footer, the votes-in view is wrapped right after it is found, and only the
      // resulting binding is kept.
      E22EleksyonVotesInItemBinding binding_eleksyonVotesIn = E22EleksyonVotesInItemBinding.bind(eleksyonVotesIn);

      id = R.id.eleksyon_votes_in_layout;
      FrameLayout eleksyonVotesInLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (eleksyonVotesInLayout == null) {
        break missingId;
      }

      id = R.id.layout_national_result_list_scrollview;
      NestedScrollView layoutNationalResultListScrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (layoutNationalResultListScrollview == null) {
        break missingId;
      }

      id = R.id.national_header_senatorial_layout;
      RelativeLayout nationalHeaderSenatorialLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nationalHeaderSenatorialLayout == null) {
        break missingId;
      }

      id = R.id.national_result_partylist_as_of;
      TextView nationalResultPartylistAsOf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultPartylistAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_partylist_header_title;
      TextView nationalResultPartylistHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultPartylistHeaderTitle == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_disclaimer;
      ImageButton nationalResultSenatorialDisclaimer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultSenatorialDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_results_party_list;
      RecyclerView nationalResultsPartyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultsPartyList == null) {
        break missingId;
      }

      id = R.id.party_list_how;
      TextView partyListHow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partyListHow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_national_result;
      SwipeRefreshLayout swipeRefreshNationalResult = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNationalResult == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw footer and votes-in views, matching the
      // constructor's FooterBinding and E22EleksyonVotesInItemBinding parameters.
      return new PartyListBinding((LinearLayout) rootView, adviewLayout, adviewNationalResult,
          eleksyonFooterLayout, binding_eleksyonFooterWidget, eleksyonPartyHowTitle,
          binding_eleksyonVotesIn, eleksyonVotesInLayout, layoutNationalResultListScrollview,
          nationalHeaderSenatorialLayout, nationalResultPartylistAsOf,
          nationalResultPartylistHeaderTitle, nationalResultSenatorialDisclaimer,
          nationalResultsPartyList, partyListHow, swipeRefreshNationalResult);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
