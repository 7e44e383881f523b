package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;

import m.o0_2;
import m.q0_2;

/**
 * Typed view handles for one vote listing row, built by bind().
 */
public final class E25LocalVoteListingItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final RelativeLayout adviewSenatorialLine;

  @o0_2
  public final FrameLayout adviewSenatorialListResult;

  @o0_2
  public final LinearLayout cl;

  @o0_2
  public final RelativeLayout highlightCell;

  @o0_2
  public final ImageButton imgStar;

  @o0_2
  public final RelativeLayout itemSpace;

  @o0_2
  public final ConstraintLayout constraintRoot;

  @o0_2
  public final RelativeLayout nationalCell;

  @o0_2
  public final ProgressBar progressBar;

  @o0_2
  public final TextView textCandidateName;

  @o0_2
  public final TextView textCandidateNo;

  @o0_2
  public final TextView textNum;

  @o0_2
  public final TextView textVoteCount;

  public E25LocalVoteListingItemBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 RelativeLayout adviewSenatorialLine,
      @o0_2 FrameLayout adviewSenatorialListResult, @o0_2 LinearLayout cl,
      @o0_2 RelativeLayout highlightCell, @o0_2 ImageButton imgStar,
      @o0_2 RelativeLayout itemSpace, @o0_2 ConstraintLayout constraintRoot,
      @o0_2 RelativeLayout nationalCell, @o0_2 ProgressBar progressBar,
      @o0_2 TextView textCandidateName, @o0_2 TextView textCandidateNo,
      @o0_2 TextView textNum, @o0_2 TextView textVoteCount) {
    this.rootView = rootView;
    this.adviewSenatorialLine = adviewSenatorialLine;
    this.adviewSenatorialListResult = adviewSenatorialListResult;
    this.cl = cl;
    this.highlightCell = highlightCell;
    this.imgStar = imgStar;
    this.itemSpace = itemSpace;
    this.constraintRoot = constraintRoot;
    this.nationalCell = nationalCell;
    this.progressBar = progressBar;
    this.textCandidateName = textCandidateName;
    this.textCandidateNo = textCandidateNo;
    this.textNum = textNum;
    this.textVoteCount = textVoteCount;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static E25LocalVoteListingItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static E25LocalVoteListingItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which bind() requires.
    View root = inflater.inflate(R.layout.e25_local_vote_listing_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static E25LocalVoteListingItemBinding bind(@o0_2 View rootView) {
    // id is set before each lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view; later ones are not checked.
      id = R.id.adview_senatorial_line;
      RelativeLayout adviewSenatorialLine = c_2.a(rootView, id);
      if (adviewSenatorialLine == null) {
        break missingId;
      }

      id = R.id.adview_senatorial_list_result;
      FrameLayout adviewSenatorialListResult = c_2.a(rootView, id);
      if (adviewSenatorialListResult == null) {
        break missingId;
      }

      id = R.id.cl;
      LinearLayout cl = c_2.a(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.highlight_cell;
      RelativeLayout highlightCell = c_2.a(rootView, id);
      if (highlightCell == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageButton imgStar = c_2.a(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.item_space;
      RelativeLayout itemSpace = c_2.a(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it cannot be missing; a layout whose root is
      // not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.national_cell;
      RelativeLayout nationalCell = c_2.a(rootView, id);
      if (nationalCell == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView textCandidateName = c_2.a(rootView, id);
      if (textCandidateName == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_no;
      TextView textCandidateNo = c_2.a(rootView, id);
      if (textCandidateNo == null) {
        break missingId;
      }

      id = R.id.text_view_num;
      TextView textNum = c_2.a(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView textVoteCount = c_2.a(rootView, id);
      if (textVoteCount == null) {
        break missingId;
      }

      // rootView and constraintRoot are the same view passed twice.
      return new E25LocalVoteListingItemBinding((ConstraintLayout) rootView, adviewSenatorialLine,
          adviewSenatorialListResult, cl, highlightCell, imgStar, itemSpace, constraintRoot,
          nationalCell, progressBar, textCandidateName, textCandidateNo, textNum, textVoteCount);
    }
    // getResourceName turns the failed id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
