/*
 * Gives typed access to the views of the layout_local_vote_result_item layout: a highlight cell, a
 * star, a spacer, a progress bar, and five text views. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind. bind searches for nine children in fixed order and
 * stops at the first one missing, throwing a NullPointerException that names it. A binding that
 * exists therefore holds all nine child references plus the LinearLayout root that getRoot
 * returns.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LocalVoteResultItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout highlightCell;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final RelativeLayout itemSpace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCandidateName;

  @NonNull
  public final TextView textViewCandidateNo;

  @NonNull
  public final TextView textViewNum;

  @NonNull
  public final TextView textViewPad;

  @NonNull
  public final TextView textViewVoteCount;

  public LocalVoteResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout highlightCell, @NonNull ImageView imgStar,
      @NonNull RelativeLayout itemSpace, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewCandidateName, @NonNull TextView textViewCandidateNo,
      @NonNull TextView textViewNum, @NonNull TextView textViewPad,
      @NonNull TextView textViewVoteCount) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalVoteResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalVoteResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens below so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.layout_local_vote_result_item, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalVoteResultItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.highlight_cell;
      // findChildViewById looks below rootView, so the root's own id is never matched here.
      RelativeLayout highlightCell = ViewBindings.findChildViewById(rootView, id);
      if (highlightCell == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.item_space;
      RelativeLayout itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // R.id.progress_bar is one constant shared by every layout that uses that id name. This
      // class expects a plain ProgressBar under it, and throws ClassCastException at assignment if
      // the view is another class.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView textViewCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCandidateName == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_no;
      TextView textViewCandidateNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCandidateNo == null) {
        break missingId;
      }

      id = R.id.text_view_num;
      TextView textViewNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewNum == null) {
        break missingId;
      }

      id = R.id.text_view_pad;
      // text_view_pad is looked up and required like the others, so removing it from the layout
      // makes bind throw.
      TextView textViewPad = ViewBindings.findChildViewById(rootView, id);
      if (textViewPad == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView textViewVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoteCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups pass. A root of another class
      // with every child present fails with ClassCastException.
      return new LocalVoteResultItemBinding((LinearLayout) rootView, highlightCell, imgStar,
          itemSpace, progressBar, textViewCandidateName, textViewCandidateNo, textViewNum,
          textViewPad, textViewVoteCount);
    }
    // id holds the last lookup attempted. For example, if only text_view_vote_count is absent, the
    // message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
