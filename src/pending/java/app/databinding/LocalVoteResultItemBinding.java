package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Holds the views of layout_local_vote_result_item, a fuller row than
 * LocalVoteResultItemBasicBinding. It adds a progress bar, an item space and number and pad texts,
 * and its root is a LinearLayout.
 */
public final class LocalVoteResultItemBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RelativeLayout highlightCell;

  @o0_2
  public final ImageView imgStar;

  @o0_2
  public final RelativeLayout itemSpace;

  @o0_2
  public final ProgressBar progressBar;

  @o0_2
  public final TextView textViewCandidateName;

  @o0_2
  public final TextView textViewCandidateNo;

  @o0_2
  public final TextView textViewNum;

  @o0_2
  public final TextView textViewPad;

  @o0_2
  public final TextView textViewVoteCount;

  public LocalVoteResultItemBinding(@o0_2 LinearLayout rootView,
      @o0_2 RelativeLayout highlightCell, @o0_2 ImageView imgStar,
      @o0_2 RelativeLayout itemSpace, @o0_2 ProgressBar progressBar,
      @o0_2 TextView textViewCandidateName, @o0_2 TextView textViewCandidateNo,
      @o0_2 TextView textViewNum, @o0_2 TextView textViewPad,
      @o0_2 TextView textViewVoteCount) {
    this.rootView = rootView;
    this.highlightCell = highlightCell;
    this.imgStar = imgStar;
    this.itemSpace = itemSpace;
    this.progressBar = progressBar;
    this.textViewCandidateName = textViewCandidateName;
    this.textViewCandidateNo = textViewCandidateNo;
    this.textViewNum = textViewNum;
    this.textViewPad = textViewPad;
    this.textViewVoteCount = textViewVoteCount;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LocalVoteResultItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LocalVoteResultItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_local_vote_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LocalVoteResultItemBinding bind(@o0_2 View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    // All nine views are required. They are checked in this order, and the first missing one is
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

      id = R.id.item_space;
      RelativeLayout itemSpace = c_2.a(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // progress_bar is bound as a plain ProgressBar here, while ActivityDailymotionBinding binds
      // the same id name as a CircularProgressIndicator, so the type follows each layout.
      id = R.id.progress_bar;
      ProgressBar progressBar = c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView textViewCandidateName = c_2.a(rootView, id);
      if (textViewCandidateName == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_no;
      TextView textViewCandidateNo = c_2.a(rootView, id);
      if (textViewCandidateNo == null) {
        break missingId;
      }

      id = R.id.text_view_num;
      TextView textViewNum = c_2.a(rootView, id);
      if (textViewNum == null) {
        break missingId;
      }

      id = R.id.text_view_pad;
      TextView textViewPad = c_2.a(rootView, id);
      if (textViewPad == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView textViewVoteCount = c_2.a(rootView, id);
      if (textViewVoteCount == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout or the cast throws.
      return new LocalVoteResultItemBinding((LinearLayout) rootView, highlightCell, imgStar,
          itemSpace, progressBar, textViewCandidateName, textViewCandidateNo, textViewNum,
          textViewPad, textViewVoteCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
