/*
 * Gives typed access to the views of the layout_local_vote_result_item_basic layout: a highlight
 * cell, a star image, and texts for candidate name, party and vote count. inflate builds that
 * layout and hands its root to bind. bind checks all five children in order before building the
 * binding, and fails with a NullPointerException naming the first absent id. getRoot returns the
 * RelativeLayout root passed to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class is named without the layout_ prefix, but it binds the
 * layout_local_vote_result_item_basic layout loaded in inflate.
 */
public final class LocalVoteResultItemBasicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout highlightCell;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView textViewCandidateName;

  @NonNull
  public final TextView textViewCandidateParty;

  @NonNull
  public final TextView textViewVoteCount;

  public LocalVoteResultItemBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout highlightCell, @NonNull ImageView imgStar,
      @NonNull TextView textViewCandidateName, @NonNull TextView textViewCandidateParty,
      @NonNull TextView textViewVoteCount) {
    this.rootView = rootView;
    this.highlightCell = highlightCell;
    this.imgStar = imgStar;
    this.textViewCandidateName = textViewCandidateName;
    this.textViewCandidateParty = textViewCandidateParty;
    this.textViewVoteCount = textViewVoteCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalVoteResultItemBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalVoteResultItemBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id has a layout_ prefix the class name lacks. A search by class name will not
    // find it.
    View root = inflater.inflate(R.layout.layout_local_vote_result_item_basic, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalVoteResultItemBasicBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that is missing.
    int id;
    missingId: {
      id = R.id.highlight_cell;
      // Each lookup writes id before searching, so the throw below always names the view that
      // failed. A view of the wrong class here throws ClassCastException instead.
      RelativeLayout highlightCell = ViewBindings.findChildViewById(rootView, id);
      if (highlightCell == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView textViewCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCandidateName == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_party;
      TextView textViewCandidateParty = ViewBindings.findChildViewById(rootView, id);
      if (textViewCandidateParty == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView textViewVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoteCount == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs last, after all five children are found.
      return new LocalVoteResultItemBasicBinding((RelativeLayout) rootView, highlightCell, imgStar,
          textViewCandidateName, textViewCandidateParty, textViewVoteCount);
    }
    // For example, a layout missing text_view_party would fail at that lookup, and the message
    // would carry R.id.text_view_candidate_party's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
