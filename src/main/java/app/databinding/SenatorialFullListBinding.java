/*
 * Binds the senatorial full list layout: a LinearLayout root with two adview containers, a header
 * holding title, as-of text and a disclaimer button, a SwipeRefreshLayout, a NestedScrollView and
 * a RecyclerView for results. bind looks up fourteen children in a fixed order and stops at the
 * first one that is absent, throwing with its resource name. Two of them, the footer widget and
 * the votes-in item, are found as plain views and then wrapped by their own binding classes. This
 * binding therefore exposes nested bindings rather than raw views for those two. inflate always
 * routes through bind, so every field is set once it returns.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class SenatorialFullListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final FrameLayout adviewNationalResult;

  @NonNull
  public final FrameLayout eleksyonFooterLayout;

  /**
   * Holds the FooterBinding built from the view found under eleksyon_footer_widget, not that view
   * itself.
   */
  @NonNull
  public final FooterBinding eleksyonFooterWidget;

  /**
   * Also a nested binding, built by E22EleksyonVotesInItemBinding.bind from the view found under
   * eleksyon_votes_in.
   */
  @NonNull
  public final E22EleksyonVotesInItemBinding eleksyonVotesIn;

  @NonNull
  public final FrameLayout eleksyonVotesInLayout;

  @NonNull
  public final NestedScrollView resultListScrollview;

  @NonNull
  public final RelativeLayout senatorialHeaderLayout;

  @NonNull
  public final TextView nationalResult;

  @NonNull
  public final TextView senatorialAsOf;

  @NonNull
  public final ImageButton senatorialDisclaimer;

  @NonNull
  public final TextView senatorialHeaderTitle;

  @NonNull
  public final RecyclerView senatorialResultsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public SenatorialFullListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adviewLayout, @NonNull FrameLayout adviewNationalResult,
      @NonNull FrameLayout eleksyonFooterLayout, @NonNull FooterBinding eleksyonFooterWidget,
      @NonNull E22EleksyonVotesInItemBinding eleksyonVotesIn, @NonNull FrameLayout eleksyonVotesInLayout,
      @NonNull NestedScrollView resultListScrollview,
      @NonNull RelativeLayout senatorialHeaderLayout, @NonNull TextView nationalResult,
      @NonNull TextView senatorialAsOf, @NonNull ImageButton senatorialDisclaimer,
      @NonNull TextView senatorialHeaderTitle, @NonNull RecyclerView senatorialResultsList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adviewLayout = adviewLayout;
    this.adviewNationalResult = adviewNationalResult;
    this.eleksyonFooterLayout = eleksyonFooterLayout;
    this.eleksyonFooterWidget = eleksyonFooterWidget;
    this.eleksyonVotesIn = eleksyonVotesIn;
    this.eleksyonVotesInLayout = eleksyonVotesInLayout;
    this.resultListScrollview = resultListScrollview;
    this.senatorialHeaderLayout = senatorialHeaderLayout;
    this.nationalResult = nationalResult;
    this.senatorialAsOf = senatorialAsOf;
    this.senatorialDisclaimer = senatorialDisclaimer;
    this.senatorialHeaderTitle = senatorialHeaderTitle;
    this.senatorialResultsList = senatorialResultsList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenatorialFullListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenatorialFullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the view handed to bind is this layout's
    // LinearLayout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_e22_eleksyon_senatorial_full_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenatorialFullListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adview_layout;
      LinearLayout adviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.adview_national_result;
      FrameLayout adviewNationalResult = ViewBindings.findChildViewById(rootView, id);
      if (adviewNationalResult == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_layout;
      FrameLayout eleksyonFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterLayout == null) {
        break missingId;
      }

      id = R.id.eleksyon_footer_widget;
      // Typed as plain View because it is only passed on to FooterBinding.bind, so any view type
      // passes this null check.
      View eleksyonFooterWidget = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonFooterWidget == null) {
        break missingId;
      }
      // FooterBinding.bind runs before the remaining lookups. Anything it throws escapes this
      // method directly, and the later ids are never checked.
      FooterBinding binding_eleksyonFooterWidget = FooterBinding.bind(eleksyonFooterWidget);

      id = R.id.eleksyon_votes_in;
      View eleksyonVotesIn = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonVotesIn == null) {
        break missingId;
      }
      // Same pattern as the footer: the nested bind runs right after its view is found, and its
      // exceptions bypass the missingId path.
      E22EleksyonVotesInItemBinding binding_eleksyonVotesIn = E22EleksyonVotesInItemBinding.bind(eleksyonVotesIn);

      id = R.id.eleksyon_votes_in_layout;
      FrameLayout eleksyonVotesInLayout = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonVotesInLayout == null) {
        break missingId;
      }

      // Several fields from here on do not match their ids word for word. resultListScrollview
      // comes from layout_national_result_list_scrollview and senatorialHeaderLayout from
      // national_header_senatorial_layout, so search by id when changing the layout.
      id = R.id.layout_national_result_list_scrollview;
      NestedScrollView resultListScrollview = ViewBindings.findChildViewById(rootView, id);
      if (resultListScrollview == null) {
        break missingId;
      }

      id = R.id.national_header_senatorial_layout;
      RelativeLayout senatorialHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (senatorialHeaderLayout == null) {
        break missingId;
      }

      id = R.id.national_result;
      TextView nationalResult = ViewBindings.findChildViewById(rootView, id);
      if (nationalResult == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_as_of;
      TextView senatorialAsOf = ViewBindings.findChildViewById(rootView, id);
      if (senatorialAsOf == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_disclaimer;
      ImageButton senatorialDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (senatorialDisclaimer == null) {
        break missingId;
      }

      id = R.id.national_result_senatorial_header_title;
      TextView senatorialHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (senatorialHeaderTitle == null) {
        break missingId;
      }

      id = R.id.national_results_senatorial_list;
      RecyclerView senatorialResultsList = ViewBindings.findChildViewById(rootView, id);
      if (senatorialResultsList == null) {
        break missingId;
      }

      // swipeRefresh is the last lookup, so when several views are absent, the one earliest in
      // this sequence is the one reported.
      id = R.id.swipe_refresh_national_result;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The footer and votes-in slots receive the nested bindings built above, not the raw
      // included views.
      return new SenatorialFullListBinding((LinearLayout) rootView, adviewLayout,
          adviewNationalResult, eleksyonFooterLayout, binding_eleksyonFooterWidget,
          binding_eleksyonVotesIn, eleksyonVotesInLayout, resultListScrollview,
          senatorialHeaderLayout, nationalResult, senatorialAsOf, senatorialDisclaimer,
          senatorialHeaderTitle, senatorialResultsList, swipeRefresh);
    }
    // Example: with the national_result TextView absent, the message reads "Missing required view
    // with ID: com.eldera.eleksyon:id/national_result".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
