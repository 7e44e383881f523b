package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of layout_local_vote_result_item_basic, found once in bind so callers do not
 * repeat the lookups.
 */
public final class LocalVoteResultItemBasicBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final RelativeLayout highlightCell;

  @o0_2
  public final ImageView imgStar;

  @o0_2
  public final TextView textViewCandidateName;

  @o0_2
  public final TextView textViewCandidateParty;

  @o0_2
  public final TextView textViewVoteCount;

  public LocalVoteResultItemBasicBinding(@o0_2 RelativeLayout rootView,
      @o0_2 RelativeLayout highlightCell, @o0_2 ImageView imgStar,
      @o0_2 TextView textViewCandidateName, @o0_2 TextView textViewCandidateParty,
      @o0_2 TextView textViewVoteCount) {
    this.rootView = rootView;
    this.highlightCell = highlightCell;
    this.imgStar = imgStar;
    this.textViewCandidateName = textViewCandidateName;
    this.textViewCandidateParty = textViewCandidateParty;
    this.textViewVoteCount = textViewVoteCount;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LocalVoteResultItemBasicBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LocalVoteResultItemBasicBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_local_vote_result_item_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LocalVoteResultItemBasicBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    // Views are checked in field order. The first one not found stops the lookup and is the one
    // named in the exception.
    missingId: {
      id = R.id.highlight_cell;
      RelativeLayout highlightCell = c_2.a(rootView, id);
      if (highlightCell == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = c_2.a(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView textViewCandidateName = c_2.a(rootView, id);
      if (textViewCandidateName == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_party;
      TextView textViewCandidateParty = c_2.a(rootView, id);
      if (textViewCandidateParty == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView textViewVoteCount = c_2.a(rootView, id);
      if (textViewVoteCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout or the cast throws.
      return new LocalVoteResultItemBasicBinding((RelativeLayout) rootView, highlightCell, imgStar,
          textViewCandidateName, textViewCandidateParty, textViewVoteCount);
    }
    // Reached only by a break. getResourceName turns the id into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
