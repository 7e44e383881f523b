/*
 * Holds typed references to the views of one e25_local_vote_listing_item row. inflate creates the
 * view tree from the layout and passes its root to bind, which looks up twelve required children
 * by id in a fixed order and stops at the first one absent, throwing an exception that names it.
 * The constructor only stores what bind found, so every field points into the single tree given to
 * bind. The root ConstraintLayout is stored twice, as rootView and as constraintRoot.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class E25LocalVoteListingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adviewSenatorialLine;

  @NonNull
  public final FrameLayout adviewSenatorialListResult;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final RelativeLayout highlightCell;

  @NonNull
  public final ImageButton imgStar;

  @NonNull
  public final RelativeLayout itemSpace;

  /**
   * Same object as rootView; bind takes both from the view it is given rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RelativeLayout nationalCell;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCandidateName;

  @NonNull
  public final TextView textCandidateNo;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textVoteCount;

  /**
   * Stores the given views as they are; bind is the usual caller, since it checks every lookup for
   * null before calling this.
   */
  public E25LocalVoteListingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adviewSenatorialLine,
      @NonNull FrameLayout adviewSenatorialListResult, @NonNull LinearLayout cl,
      @NonNull RelativeLayout highlightCell, @NonNull ImageButton imgStar,
      @NonNull RelativeLayout itemSpace, @NonNull ConstraintLayout constraintRoot,
      @NonNull RelativeLayout nationalCell, @NonNull ProgressBar progressBar,
      @NonNull TextView textCandidateName, @NonNull TextView textCandidateNo,
      @NonNull TextView textNum, @NonNull TextView textVoteCount) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E25LocalVoteListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout parameters from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E25LocalVoteListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below, so passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.e25_local_vote_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E25LocalVoteListingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and jumping to
    // the exception code after it.
    missingId: {
      // id is reassigned before each lookup, so when one fails it still holds the resource id that
      // was not found, for the message below.
      id = R.id.adview_senatorial_line;
      RelativeLayout adviewSenatorialLine = ViewBindings.findChildViewById(rootView, id);
      if (adviewSenatorialLine == null) {
        break missingId;
      }

      id = R.id.adview_senatorial_list_result;
      FrameLayout adviewSenatorialListResult = ViewBindings.findChildViewById(rootView, id);
      if (adviewSenatorialListResult == null) {
        break missingId;
      }

      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.highlight_cell;
      RelativeLayout highlightCell = ViewBindings.findChildViewById(rootView, id);
      if (highlightCell == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageButton imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.item_space;
      RelativeLayout itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a ConstraintLayout raises
      // ClassCastException here, after the first six lookups and before the rest.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.national_cell;
      RelativeLayout nationalCell = ViewBindings.findChildViewById(rootView, id);
      if (nationalCell == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView textCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (textCandidateName == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_no;
      TextView textCandidateNo = ViewBindings.findChildViewById(rootView, id);
      if (textCandidateNo == null) {
        break missingId;
      }

      id = R.id.text_view_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView textVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (textVoteCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so none of the constructor arguments is
      // null.
      return new E25LocalVoteListingItemBinding((ConstraintLayout) rootView, adviewSenatorialLine,
          adviewSenatorialListResult, cl, highlightCell, imgStar, itemSpace, constraintRoot,
          nationalCell, progressBar, textCandidateName, textCandidateNo, textNum, textVoteCount);
    }
    // Turns the numeric id back into its resource name, of the form package:id/entry, so the
    // exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
