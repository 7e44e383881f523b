/*
 * Connects the national results screen layout to code. inflate builds the tree from
 * fragment_e22_eleksyon_national_results, bind walks a fixed list of ids under the root and checks
 * that each view exists, and the constructor keeps every found view in a final field. Two entries
 * are included layouts, which bind wraps in their own binding classes so callers reach their
 * children through those objects. The presidential, vice and senatorial sections each get a
 * container, header layout, title, as-of text, disclaimer button and list, with a view-full-list
 * text only for senatorial. The first id not found ends bind with a NullPointerException naming
 * it.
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

public final class NationalResultsBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of three FrameLayout slots, looked up in the order 1, 2, 3. The binding only holds them
   * and adds no content to them.
   */
  @NonNull
  public final FrameLayout adViewNationalResult;

  @NonNull
  public final FrameLayout adViewNationalResult2;

  @NonNull
  public final FrameLayout adViewNationalResult3;

  /**
   * Plain FrameLayout under the root, kept apart from the footer include below.
   */
  @NonNull
  public final FrameLayout eleksyonFooterLayout;

  /**
   * Binding of the footer include, made by FooterBinding.bind on the included root, so the
   * footer's own views are reached through this object's fields.
   */
  @NonNull
  public final FooterBinding eleksyonFooterWidget;

  /**
   * Binding of the votes-in include, made the same way as the footer binding.
   */
  @NonNull
  public final E22EleksyonVotesInItemBinding eleksyonVotesIn;

  @NonNull
  public final FrameLayout eleksyonVotesInLayout;

  @NonNull
  public final RelativeLayout layoutNationalPresidential;

  @NonNull
  public final NestedScrollView layoutNationalResultListScrollview;

  @NonNull
  public final RelativeLayout layoutNationalSenatorial;

  @NonNull
  public final RelativeLayout layoutNationalVice;

  @NonNull
  public final RelativeLayout nationalHeaderSenatorialLayout;

  @NonNull
  public final RelativeLayout nationalPresidentialHeaderLayout;

  /**
   * The as-of, title and disclaimer views are only found and stored here; their text and click
   * handling are set by the caller.
   */
  @NonNull
  public final TextView nationalResultPresidentialAsOf;

  @NonNull
  public final ImageButton nationalResultPresidentialDisclaimer;

  @NonNull
  public final TextView nationalResultPresidentialHeaderTitle;

  @NonNull
  public final TextView nationalResultSenatorialAsOf;

  @NonNull
  public final ImageButton nationalResultSenatorialDisclaimer;

  @NonNull
  public final TextView nationalResultSenatorialHeaderTitle;

  /**
   * Only the senatorial section has this text; the presidential and vice sections have no matching
   * field.
   */
  @NonNull
  public final TextView nationalResultSenatorialViewFullList;

  @NonNull
  public final TextView nationalResultViceAsOf;

  @NonNull
  public final ImageButton nationalResultViceDisclaimer;

  @NonNull
  public final TextView nationalResultViceHeaderTitle;

  /**
   * The three RecyclerViews are handed over as found. No adapter or layout manager is set here, so
   * the caller must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView nationalResultsPresidentialList;

  @NonNull
  public final RecyclerView nationalResultsSenatorialList;

  @NonNull
  public final RecyclerView nationalResultsViceList;

  @NonNull
  public final RelativeLayout nationalViceHeaderLayout;

  /**
   * Found by id below the root like the other views, so it is a descendant of the LinearLayout
   * root, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshNationalResult;

  /**
   * Takes every view already resolved and assigns each to its field. It checks nothing, so a
   * caller building the binding by hand must pass non-null views of the right types.
   */
  public NationalResultsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewNationalResult, @NonNull FrameLayout adViewNationalResult2,
      @NonNull FrameLayout adViewNationalResult3, @NonNull FrameLayout eleksyonFooterLayout,
      @NonNull FooterBinding eleksyonFooterWidget,
      @NonNull E22EleksyonVotesInItemBinding eleksyonVotesIn, @NonNull FrameLayout eleksyonVotesInLayout,
      @NonNull RelativeLayout layoutNationalPresidential,
      @NonNull NestedScrollView layoutNationalResultListScrollview,
      @NonNull RelativeLayout layoutNationalSenatorial, @NonNull RelativeLayout layoutNationalVice,
      @NonNull RelativeLayout nationalHeaderSenatorialLayout,
      @NonNull RelativeLayout nationalPresidentialHeaderLayout,
      @NonNull TextView nationalResultPresidentialAsOf,
      @NonNull ImageButton nationalResultPresidentialDisclaimer,
      @NonNull TextView nationalResultPresidentialHeaderTitle,
      @NonNull TextView nationalResultSenatorialAsOf,
      @NonNull ImageButton nationalResultSenatorialDisclaimer,
      @NonNull TextView nationalResultSenatorialHeaderTitle,
      @NonNull TextView nationalResultSenatorialViewFullList,
      @NonNull TextView nationalResultViceAsOf, @NonNull ImageButton nationalResultViceDisclaimer,
      @NonNull TextView nationalResultViceHeaderTitle,
      @NonNull RecyclerView nationalResultsPresidentialList,
      @NonNull RecyclerView nationalResultsSenatorialList,
      @NonNull RecyclerView nationalResultsViceList,
      @NonNull RelativeLayout nationalViceHeaderLayout,
      @NonNull SwipeRefreshLayout swipeRefreshNationalResult) {
    this.rootView = rootView;
    this.adViewNationalResult = adViewNationalResult;
    this.adViewNationalResult2 = adViewNationalResult2;
    this.adViewNationalResult3 = adViewNationalResult3;
    this.eleksyonFooterLayout = eleksyonFooterLayout;
    this.eleksyonFooterWidget = eleksyonFooterWidget;
    this.eleksyonVotesIn = eleksyonVotesIn;
    this.eleksyonVotesInLayout = eleksyonVotesInLayout;
    this.layoutNationalPresidential = layoutNationalPresidential;
    this.layoutNationalResultListScrollview = layoutNationalResultListScrollview;
    this.layoutNationalSenatorial = layoutNationalSenatorial;
    this.layoutNationalVice = layoutNationalVice;
    this.nationalHeaderSenatorialLayout = nationalHeaderSenatorialLayout;
    this.nationalPresidentialHeaderLayout = nationalPresidentialHeaderLayout;
    this.nationalResultPresidentialAsOf = nationalResultPresidentialAsOf;
    this.nationalResultPresidentialDisclaimer = nationalResultPresidentialDisclaimer;
    this.nationalResultPresidentialHeaderTitle = nationalResultPresidentialHeaderTitle;
    this.nationalResultSenatorialAsOf = nationalResultSenatorialAsOf;
    this.nationalResultSenatorialDisclaimer = nationalResultSenatorialDisclaimer;
    this.nationalResultSenatorialHeaderTitle = nationalResultSenatorialHeaderTitle;
    this.nationalResultSenatorialViewFullList = nationalResultSenatorialViewFullList;
    this.nationalResultViceAsOf = nationalResultViceAsOf;
    this.nationalResultViceDisclaimer = nationalResultViceDisclaimer;
    this.nationalResultViceHeaderTitle = nationalResultViceHeaderTitle;
    this.nationalResultsPresidentialList = nationalResultsPresidentialList;
    this.nationalResultsSenatorialList = nationalResultsSenatorialList;
    this.nationalResultsViceList = nationalResultsViceList;
    this.nationalViceHeaderLayout = nationalViceHeaderLayout;
    this.swipeRefreshNationalResult = swipeRefreshNationalResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its type narrowed from the interface's View to LinearLayout.
    return rootView;
  }

  @NonNull
  public static NationalResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_e22_eleksyon_national_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after any break id holds the id that was not
      // found. Views are checked in this fixed order, and only the first missing one is reported.
      id = R.id.adview_national_result;
      FrameLayout adViewNationalResult = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewNationalResult == null) {
        break missingId;
      }

      id = R.id.adview_national_result2;
      FrameLayout adViewNationalResult2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewNationalResult2 == null) {
        break missingId;
      }

      id = R.id.adview_national_result3;
      FrameLayout adViewNationalResult3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewNationalResult3 == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_layout;
      FrameLayout eleksyonFooterLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterLayout == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_widget;
      // The include is looked up as a plain View and only then wrapped by
      // FooterBinding.bind, so this method checks only that the include itself is present.
      View eleksyonFooterWidget = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterWidget == null) {
        break missingId;
      }
      // FooterBinding.bind runs only after the include is found, and its result, not the raw view,
      // goes into the field.
      FooterBinding binding_eleksyonFooterWidget = FooterBinding.bind(eleksyonFooterWidget);

      id = R.id.eleksyon_votes_in;
      View eleksyonVotesIn = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonVotesIn == null) {
        break missingId;
      }
      // Same pattern as the footer: the votes-in include is wrapped by
      // E22EleksyonVotesInItemBinding.bind before being stored.
      E22EleksyonVotesInItemBinding binding_eleksyonVotesIn = E22EleksyonVotesInItemBinding.bind(eleksyonVotesIn);

      id = R.id.eleksyon_votes_in_layout;
      FrameLayout eleksyonVotesInLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (eleksyonVotesInLayout == null) {
        break missingId;
      }

      id = R.id.layout_national_presidential;
      RelativeLayout layoutNationalPresidential = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNationalPresidential == null) {
        break missingId;
      }

      id = R.id.layout_national_result_list_scrollview;
      NestedScrollView layoutNationalResultListScrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent below the root; the break then skips every later
      // lookup.
      if (layoutNationalResultListScrollview == null) {
        break missingId;
      }

      id = R.id.layout_national_senatorial;
      RelativeLayout layoutNationalSenatorial = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNationalSenatorial == null) {
        break missingId;
      }

      id = R.id.layout_national_vice;
      RelativeLayout layoutNationalVice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNationalVice == null) {
        break missingId;
      }

      id = R.id.national_header_senatorial_layout;
      RelativeLayout nationalHeaderSenatorialLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nationalHeaderSenatorialLayout == null) {
        break missingId;
      }

      id = R.id.national_presidential_header_layout;
      RelativeLayout nationalPresidentialHeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nationalPresidentialHeaderLayout == null) {
        break missingId;
      }

      // From here the presidential, senatorial and vice header views follow in that order, each
      // cast to the type its field declares. A view of another type under the id fails with
      // ClassCastException instead of the missing-view message.
      id = R.id.national_result_presidential_as_of;
      TextView nationalResultPresidentialAsOf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultPresidentialAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_presidential_disclaimer;
      ImageButton nationalResultPresidentialDisclaimer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultPresidentialDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_result_presidential_header_title;
      TextView nationalResultPresidentialHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultPresidentialHeaderTitle == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_as_of;
      TextView nationalResultSenatorialAsOf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultSenatorialAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_disclaimer;
      ImageButton nationalResultSenatorialDisclaimer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultSenatorialDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_header_title;
      TextView nationalResultSenatorialHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultSenatorialHeaderTitle == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_view_full_list;
      TextView nationalResultSenatorialViewFullList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultSenatorialViewFullList == null) {
        break missingId;
      }

      id = R.id.national_result_vice_as_of;
      TextView nationalResultViceAsOf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultViceAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_vice_disclaimer;
      ImageButton nationalResultViceDisclaimer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultViceDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_result_vice_header_title;
      TextView nationalResultViceHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultViceHeaderTitle == null) {
        break missingId;
      }

      // The three lists are looked up after all header views, so a missing header is reported even
      // when a list is also missing.
      id = R.id.national_results_presidential_list;
      RecyclerView nationalResultsPresidentialList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultsPresidentialList == null) {
        break missingId;
      }

      id = R.id.national_results_senatorial_list;
      RecyclerView nationalResultsSenatorialList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultsSenatorialList == null) {
        break missingId;
      }

      id = R.id.national_results_vice_list;
      RecyclerView nationalResultsViceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nationalResultsViceList == null) {
        break missingId;
      }

      id = R.id.national_vice_header_layout;
      RelativeLayout nationalViceHeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nationalViceHeaderLayout == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every required view is present.
      id = R.id.swipe_refresh_national_result;
      SwipeRefreshLayout swipeRefreshNationalResult = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNationalResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type is
      // therefore reported as ClassCastException even though every child was found.
      return new NationalResultsBinding((LinearLayout) rootView, adViewNationalResult,
          adViewNationalResult2, adViewNationalResult3, eleksyonFooterLayout,
          binding_eleksyonFooterWidget, binding_eleksyonVotesIn, eleksyonVotesInLayout,
          layoutNationalPresidential, layoutNationalResultListScrollview, layoutNationalSenatorial,
          layoutNationalVice, nationalHeaderSenatorialLayout, nationalPresidentialHeaderLayout,
          nationalResultPresidentialAsOf, nationalResultPresidentialDisclaimer,
          nationalResultPresidentialHeaderTitle, nationalResultSenatorialAsOf,
          nationalResultSenatorialDisclaimer, nationalResultSenatorialHeaderTitle,
          nationalResultSenatorialViewFullList, nationalResultViceAsOf,
          nationalResultViceDisclaimer, nationalResultViceHeaderTitle,
          nationalResultsPresidentialList, nationalResultsSenatorialList, nationalResultsViceList,
          nationalViceHeaderLayout, swipeRefreshNationalResult);
    }
    // Example: if adview_national_result2 is absent, bind breaks with id =
    // R.id.adview_national_result2. getResourceName turns it into a name of the form
    // package:id/adview_national_result2, and the exception reads "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
