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

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of the national results layout that are read by ID, plus typed bindings for its
 * two included sub-layouts. Every field is set once by the constructor and never reassigned, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class NationalResultsBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final FrameLayout adViewNationalResult;

  @o0_2
  public final FrameLayout adViewNationalResult2;

  @o0_2
  public final FrameLayout adViewNationalResult3;

  @o0_2
  public final FrameLayout eleksyonFooterLayout;

  /**
   * This is the binding of the included footer layout, not a view; reach the footer's children
   * through its fields.
   */
  @o0_2
  public final FooterBinding eleksyonFooterWidget;

  /**
   * Binding of the votes-in include, built from the view with ID eleksyon_votes_in.
   */
  @o0_2
  public final E22EleksyonVotesInItemBinding eleksyonVotesIn;

  @o0_2
  public final FrameLayout eleksyonVotesInLayout;

  @o0_2
  public final RelativeLayout layoutNationalPresidential;

  @o0_2
  public final NestedScrollView layoutNationalResultListScrollview;

  @o0_2
  public final RelativeLayout layoutNationalSenatorial;

  @o0_2
  public final RelativeLayout layoutNationalVice;

  @o0_2
  public final RelativeLayout nationalHeaderSenatorialLayout;

  @o0_2
  public final RelativeLayout nationalPresidentialHeaderLayout;

  @o0_2
  public final TextView nationalResultPresidentialAsOf;

  @o0_2
  public final ImageButton nationalResultPresidentialDisclaimer;

  @o0_2
  public final TextView nationalResultPresidentialHeaderTitle;

  @o0_2
  public final TextView nationalResultSenatorialAsOf;

  @o0_2
  public final ImageButton nationalResultSenatorialDisclaimer;

  @o0_2
  public final TextView nationalResultSenatorialHeaderTitle;

  @o0_2
  public final TextView nationalResultSenatorialViewFullList;

  @o0_2
  public final TextView nationalResultViceAsOf;

  @o0_2
  public final ImageButton nationalResultViceDisclaimer;

  @o0_2
  public final TextView nationalResultViceHeaderTitle;

  @o0_2
  public final RecyclerView nationalResultsPresidentialList;

  @o0_2
  public final RecyclerView nationalResultsSenatorialList;

  @o0_2
  public final RecyclerView nationalResultsViceList;

  @o0_2
  public final RelativeLayout nationalViceHeaderLayout;

  @o0_2
  public final SwipeRefreshLayout swipeRefreshNationalResult;

  /**
   * Stores the arguments as given, with no checks. Only bind guarantees that every argument was
   * found inside the same root; calling this directly skips that guarantee.
   */
  public NationalResultsBinding(@o0_2 LinearLayout rootView,
      @o0_2 FrameLayout adViewNationalResult, @o0_2 FrameLayout adViewNationalResult2,
      @o0_2 FrameLayout adViewNationalResult3, @o0_2 FrameLayout eleksyonFooterLayout,
      @o0_2 FooterBinding eleksyonFooterWidget,
      @o0_2 E22EleksyonVotesInItemBinding eleksyonVotesIn, @o0_2 FrameLayout eleksyonVotesInLayout,
      @o0_2 RelativeLayout layoutNationalPresidential,
      @o0_2 NestedScrollView layoutNationalResultListScrollview,
      @o0_2 RelativeLayout layoutNationalSenatorial, @o0_2 RelativeLayout layoutNationalVice,
      @o0_2 RelativeLayout nationalHeaderSenatorialLayout,
      @o0_2 RelativeLayout nationalPresidentialHeaderLayout,
      @o0_2 TextView nationalResultPresidentialAsOf,
      @o0_2 ImageButton nationalResultPresidentialDisclaimer,
      @o0_2 TextView nationalResultPresidentialHeaderTitle,
      @o0_2 TextView nationalResultSenatorialAsOf,
      @o0_2 ImageButton nationalResultSenatorialDisclaimer,
      @o0_2 TextView nationalResultSenatorialHeaderTitle,
      @o0_2 TextView nationalResultSenatorialViewFullList,
      @o0_2 TextView nationalResultViceAsOf, @o0_2 ImageButton nationalResultViceDisclaimer,
      @o0_2 TextView nationalResultViceHeaderTitle,
      @o0_2 RecyclerView nationalResultsPresidentialList,
      @o0_2 RecyclerView nationalResultsSenatorialList,
      @o0_2 RecyclerView nationalResultsViceList,
      @o0_2 RelativeLayout nationalViceHeaderLayout,
      @o0_2 SwipeRefreshLayout swipeRefreshNationalResult) {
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
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static NationalResultsBinding inflate(@o0_2 LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes produce no layout params, and the view
    // is not attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NationalResultsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and done by hand below. That way bind always
    // receives the layout's own root and not the parent, which inflate returns when it attaches.
    // Passing parent still lets the root's layout attributes become params for that parent.
    View root = inflater.inflate(R.layout.fragment_e22_eleksyon_national_results, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The one-argument overload passes false, so it never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout's IDs do not match, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  @o0_2
  public static NationalResultsBinding bind(@o0_2 View rootView) {
    // Holds the ID of the lookup in progress, so the error below names the view that came back
    // null. Checks run in field order and stop at the first gap, so only the first missing ID is
    // reported even when several are absent.
    int id;
    // Every break out of this block leads to the exception after it; the only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.adview_national_result;
      FrameLayout adViewNationalResult = (FrameLayout) c_2.a(rootView, id);
      if (adViewNationalResult == null) {
        break missingId;
      }

      id = R.id.adview_national_result2;
      FrameLayout adViewNationalResult2 = (FrameLayout) c_2.a(rootView, id);
      if (adViewNationalResult2 == null) {
        break missingId;
      }

      id = R.id.adview_national_result3;
      FrameLayout adViewNationalResult3 = (FrameLayout) c_2.a(rootView, id);
      if (adViewNationalResult3 == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_layout;
      FrameLayout eleksyonFooterLayout = (FrameLayout) c_2.a(rootView, id);
      if (eleksyonFooterLayout == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_widget;
      // The include is looked up as a plain View and only then wrapped by
      // FooterBinding.bind, so this method checks only that the include itself is present.
      View eleksyonFooterWidget = c_2.a(rootView, id);
      if (eleksyonFooterWidget == null) {
        break missingId;
      }
      FooterBinding binding_eleksyonFooterWidget = FooterBinding.bind(eleksyonFooterWidget);

      id = R.id.eleksyon_votes_in;
      // Same two-step pattern for the votes-in include: a presence check first, then the nested
      // bind.
      View eleksyonVotesIn = c_2.a(rootView, id);
      if (eleksyonVotesIn == null) {
        break missingId;
      }
      E22EleksyonVotesInItemBinding binding_eleksyonVotesIn = E22EleksyonVotesInItemBinding.bind(eleksyonVotesIn);

      id = R.id.eleksyon_votes_in_layout;
      FrameLayout eleksyonVotesInLayout = (FrameLayout) c_2.a(rootView, id);
      if (eleksyonVotesInLayout == null) {
        break missingId;
      }

      id = R.id.layout_national_presidential;
      RelativeLayout layoutNationalPresidential = (RelativeLayout) c_2.a(rootView, id);
      if (layoutNationalPresidential == null) {
        break missingId;
      }

      id = R.id.layout_national_result_list_scrollview;
      NestedScrollView layoutNationalResultListScrollview = (NestedScrollView) c_2.a(rootView, id);
      if (layoutNationalResultListScrollview == null) {
        break missingId;
      }

      id = R.id.layout_national_senatorial;
      RelativeLayout layoutNationalSenatorial = (RelativeLayout) c_2.a(rootView, id);
      if (layoutNationalSenatorial == null) {
        break missingId;
      }

      id = R.id.layout_national_vice;
      RelativeLayout layoutNationalVice = (RelativeLayout) c_2.a(rootView, id);
      if (layoutNationalVice == null) {
        break missingId;
      }

      id = R.id.national_header_senatorial_layout;
      RelativeLayout nationalHeaderSenatorialLayout = (RelativeLayout) c_2.a(rootView, id);
      if (nationalHeaderSenatorialLayout == null) {
        break missingId;
      }

      id = R.id.national_presidential_header_layout;
      RelativeLayout nationalPresidentialHeaderLayout = (RelativeLayout) c_2.a(rootView, id);
      if (nationalPresidentialHeaderLayout == null) {
        break missingId;
      }

      id = R.id.national_result_presidential_as_of;
      TextView nationalResultPresidentialAsOf = (TextView) c_2.a(rootView, id);
      if (nationalResultPresidentialAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_presidential_disclaimer;
      ImageButton nationalResultPresidentialDisclaimer = (ImageButton) c_2.a(rootView, id);
      if (nationalResultPresidentialDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_result_presidential_header_title;
      TextView nationalResultPresidentialHeaderTitle = (TextView) c_2.a(rootView, id);
      if (nationalResultPresidentialHeaderTitle == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_as_of;
      TextView nationalResultSenatorialAsOf = (TextView) c_2.a(rootView, id);
      if (nationalResultSenatorialAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_disclaimer;
      ImageButton nationalResultSenatorialDisclaimer = (ImageButton) c_2.a(rootView, id);
      if (nationalResultSenatorialDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_header_title;
      TextView nationalResultSenatorialHeaderTitle = (TextView) c_2.a(rootView, id);
      if (nationalResultSenatorialHeaderTitle == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_view_full_list;
      TextView nationalResultSenatorialViewFullList = (TextView) c_2.a(rootView, id);
      if (nationalResultSenatorialViewFullList == null) {
        break missingId;
      }

      id = R.id.national_result_vice_as_of;
      TextView nationalResultViceAsOf = (TextView) c_2.a(rootView, id);
      if (nationalResultViceAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_vice_disclaimer;
      ImageButton nationalResultViceDisclaimer = (ImageButton) c_2.a(rootView, id);
      if (nationalResultViceDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_result_vice_header_title;
      TextView nationalResultViceHeaderTitle = (TextView) c_2.a(rootView, id);
      if (nationalResultViceHeaderTitle == null) {
        break missingId;
      }

      id = R.id.national_results_presidential_list;
      RecyclerView nationalResultsPresidentialList = (RecyclerView) c_2.a(rootView, id);
      if (nationalResultsPresidentialList == null) {
        break missingId;
      }

      id = R.id.national_results_senatorial_list;
      RecyclerView nationalResultsSenatorialList = (RecyclerView) c_2.a(rootView, id);
      if (nationalResultsSenatorialList == null) {
        break missingId;
      }

      id = R.id.national_results_vice_list;
      RecyclerView nationalResultsViceList = (RecyclerView) c_2.a(rootView, id);
      if (nationalResultsViceList == null) {
        break missingId;
      }

      id = R.id.national_vice_header_layout;
      RelativeLayout nationalViceHeaderLayout = (RelativeLayout) c_2.a(rootView, id);
      if (nationalViceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_national_result;
      SwipeRefreshLayout swipeRefreshNationalResult = (SwipeRefreshLayout) c_2.a(rootView, id);
      if (swipeRefreshNationalResult == null) {
        break missingId;
      }

      // The root is cast, not looked up by ID. If the layout's top element is not a LinearLayout,
      // this fails with ClassCastException, and only after every child ID has passed.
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
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
