/*
 * Holds typed references to the views of the candidate-list layout so callers can reach them
 * without their own lookups. An instance comes either from inflate, which builds the layout and
 * passes the new root to bind, or from bind on a view tree inflated elsewhere. bind requires the
 * root to be a FrameLayout and nineteen descendants to be present with the declared types. The
 * constructor only stores what bind found. After construction nothing changes, because every field
 * is final.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

/**
 * A binding stays tied to the one view tree it was built from; to point at a fresh tree, build a
 * new instance rather than reuse this one.
 */
public final class CandidateListBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind obtains it by casting the view it was handed, not by an
   * id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The three adview containers, one per office section, are only required to exist; this class
   * puts nothing into them.
   */
  @NonNull
  public final FrameLayout adviewPresident;

  @NonNull
  public final FrameLayout adviewSenator;

  @NonNull
  public final FrameLayout adviewVice;

  @NonNull
  public final RelativeLayout candidatesHeaderLayout;

  @NonNull
  public final TextView candidatesTitleHeader;

  @NonNull
  public final RelativeLayout eleksyonPresidentCandidates;

  @NonNull
  public final RelativeLayout eleksyonSenatorCandidates;

  @NonNull
  public final RelativeLayout eleksyonViceCandidates;

  /**
   * Scroll container for the three candidate sections; bind finds it like any other descendant,
   * with no check on how it is nested under the swipe layout.
   */
  @NonNull
  public final ScrollView layoutCandidatesListScrollview;

  @NonNull
  public final LinearLayout layoutPresidentsCandidates;

  @NonNull
  public final LinearLayout layoutSenatorCandidates;

  @NonNull
  public final LinearLayout layoutViceCandidates;

  @NonNull
  public final RelativeLayout presidentLine;

  @NonNull
  public final TextView presidentsTitleHeader;

  @NonNull
  public final RelativeLayout senatorLine;

  @NonNull
  public final TextView senatorTitleHeader;

  /**
   * The only field typed from an AndroidX widget library instead of android.widget; its lookup
   * follows the same null check as the platform views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshCandidates;

  @NonNull
  public final RelativeLayout viceLine;

  @NonNull
  public final TextView viceTitleHeader;

  public CandidateListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adviewPresident, @NonNull FrameLayout adviewSenator,
      @NonNull FrameLayout adviewVice, @NonNull RelativeLayout candidatesHeaderLayout,
      @NonNull TextView candidatesTitleHeader,
      @NonNull RelativeLayout eleksyonPresidentCandidates,
      @NonNull RelativeLayout eleksyonSenatorCandidates,
      @NonNull RelativeLayout eleksyonViceCandidates,
      @NonNull ScrollView layoutCandidatesListScrollview,
      @NonNull LinearLayout layoutPresidentsCandidates,
      @NonNull LinearLayout layoutSenatorCandidates,
      @NonNull LinearLayout layoutViceCandidates, @NonNull RelativeLayout presidentLine,
      @NonNull TextView presidentsTitleHeader, @NonNull RelativeLayout senatorLine,
      @NonNull TextView senatorTitleHeader,
      @NonNull SwipeRefreshLayout swipeRefreshCandidates, @NonNull RelativeLayout viceLine,
      @NonNull TextView viceTitleHeader) {
    this.rootView = rootView;
    this.adviewPresident = adviewPresident;
    this.adviewSenator = adviewSenator;
    this.adviewVice = adviewVice;
    this.candidatesHeaderLayout = candidatesHeaderLayout;
    this.candidatesTitleHeader = candidatesTitleHeader;
    this.eleksyonPresidentCandidates = eleksyonPresidentCandidates;
    this.eleksyonSenatorCandidates = eleksyonSenatorCandidates;
    this.eleksyonViceCandidates = eleksyonViceCandidates;
    this.layoutCandidatesListScrollview = layoutCandidatesListScrollview;
    this.layoutPresidentsCandidates = layoutPresidentsCandidates;
    this.layoutSenatorCandidates = layoutSenatorCandidates;
    this.layoutViceCandidates = layoutViceCandidates;
    this.presidentLine = presidentLine;
    this.presidentsTitleHeader = presidentsTitleHeader;
    this.senatorLine = senatorLine;
    this.senatorTitleHeader = senatorTitleHeader;
    this.swipeRefreshCandidates = swipeRefreshCandidates;
    this.viceLine = viceLine;
    this.viceTitleHeader = viceTitleHeader;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no LayoutParams from a parent and
   * the result is unattached.
   */
  @NonNull
  public static CandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so it still supplies
    // LayoutParams for the root while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_e22_eleksyon_candidate_list, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CandidateListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path with
    // id still holding the identifier that failed.
    missingId: {
      // id is set before each lookup so that, on failure, it names exactly the view that was not
      // found.
      id = R.id.adview_president;
      // findChildViewById is generic, so a view with this id but a different class fails with a
      // ClassCastException at this assignment, not with the missing-view message.
      FrameLayout adviewPresident = ViewBindings.findChildViewById(rootView, id);
      if (adviewPresident == null) {
        break missingId;
      }

      id = R.id.adview_senator;
      FrameLayout adviewSenator = ViewBindings.findChildViewById(rootView, id);
      if (adviewSenator == null) {
        break missingId;
      }

      id = R.id.adview_vice;
      FrameLayout adviewVice = ViewBindings.findChildViewById(rootView, id);
      if (adviewVice == null) {
        break missingId;
      }

      id = R.id.candidates_header_layout;
      RelativeLayout candidatesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (candidatesHeaderLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. If both candidates_title_header and
      // vice_line are absent, only candidates_title_header is reported, because it is checked
      // first.
      id = R.id.candidates_title_header;
      TextView candidatesTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (candidatesTitleHeader == null) {
        break missingId;
      }

      id = R.id.eleksyon_president_candidates;
      RelativeLayout eleksyonPresidentCandidates = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonPresidentCandidates == null) {
        break missingId;
      }

      id = R.id.eleksyon_senator_candidates;
      RelativeLayout eleksyonSenatorCandidates = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonSenatorCandidates == null) {
        break missingId;
      }

      id = R.id.eleksyon_vice_candidates;
      RelativeLayout eleksyonViceCandidates = ViewBindings.findChildViewById(rootView, id);
      if (eleksyonViceCandidates == null) {
        break missingId;
      }

      id = R.id.layout_candidates_list_scrollview;
      ScrollView layoutCandidatesListScrollview = ViewBindings.findChildViewById(rootView, id);
      if (layoutCandidatesListScrollview == null) {
        break missingId;
      }

      id = R.id.layout_presidents_candidates;
      LinearLayout layoutPresidentsCandidates = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresidentsCandidates == null) {
        break missingId;
      }

      id = R.id.layout_senator_candidates;
      LinearLayout layoutSenatorCandidates = ViewBindings.findChildViewById(rootView, id);
      if (layoutSenatorCandidates == null) {
        break missingId;
      }

      id = R.id.layout_vice_candidates;
      LinearLayout layoutViceCandidates = ViewBindings.findChildViewById(rootView, id);
      if (layoutViceCandidates == null) {
        break missingId;
      }

      id = R.id.president_line;
      RelativeLayout presidentLine = ViewBindings.findChildViewById(rootView, id);
      if (presidentLine == null) {
        break missingId;
      }

      id = R.id.presidents_title_header;
      TextView presidentsTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (presidentsTitleHeader == null) {
        break missingId;
      }

      id = R.id.senator_line;
      RelativeLayout senatorLine = ViewBindings.findChildViewById(rootView, id);
      if (senatorLine == null) {
        break missingId;
      }

      id = R.id.senator_title_header;
      TextView senatorTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (senatorTitleHeader == null) {
        break missingId;
      }

      // Reached only after sixteen earlier lookups succeeded; a missing refresh layout is reported
      // only once every view checked before it is present.
      id = R.id.swipe_refresh_candidates;
      SwipeRefreshLayout swipeRefreshCandidates = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCandidates == null) {
        break missingId;
      }

      id = R.id.vice_line;
      RelativeLayout viceLine = ViewBindings.findChildViewById(rootView, id);
      if (viceLine == null) {
        break missingId;
      }

      id = R.id.vice_title_header;
      TextView viceTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (viceTitleHeader == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all nineteen children were found, so a
      // root of another type still passes every lookup and then fails here with a
      // ClassCastException.
      return new CandidateListBinding((FrameLayout) rootView, adviewPresident, adviewSenator,
          adviewVice, candidatesHeaderLayout, candidatesTitleHeader, eleksyonPresidentCandidates,
          eleksyonSenatorCandidates, eleksyonViceCandidates, layoutCandidatesListScrollview,
          layoutPresidentsCandidates, layoutSenatorCandidates, layoutViceCandidates, presidentLine,
          presidentsTitleHeader, senatorLine, senatorTitleHeader, swipeRefreshCandidates, viceLine,
          viceTitleHeader);
    }
    // Turns the integer id into its readable resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so a caller never receives a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
