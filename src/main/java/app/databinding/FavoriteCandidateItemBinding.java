/*
 * Binds layout_favorite_candidate_item, a ConstraintLayout with a nested RelativeLayout, a star
 * image and five text views. inflate creates the root, optionally under a parent, and passes it to
 * bind. bind looks up all seven children by ID in the order the fields are declared. It either
 * returns a binding with every reference set or throws a NullPointerException that names the first
 * missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class FavoriteCandidateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout candidateLayout;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView localParty;

  @NonNull
  public final TextView party;

  @NonNull
  public final TextView textViewCandidateName;

  @NonNull
  public final TextView textViewNum;

  @NonNull
  public final TextView textViewVoteCount;

  /**
   * Five parameters in a row are TextViews, so their order must match exactly; a mix-up compiles
   * and silently shows text in the wrong view.
   */
  public FavoriteCandidateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout candidateLayout, @NonNull ImageView imgStar,
      @NonNull TextView localParty, @NonNull TextView party,
      @NonNull TextView textViewCandidateName, @NonNull TextView textViewNum,
      @NonNull TextView textViewVoteCount) {
    this.rootView = rootView;
    this.candidateLayout = candidateLayout;
    this.imgStar = imgStar;
    this.localParty = localParty;
    this.party = party;
    this.textViewCandidateName = textViewCandidateName;
    this.textViewNum = textViewNum;
    this.textViewVoteCount = textViewVoteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteCandidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteCandidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it. With true the root is also added below, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_favorite_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes every lookup but fails the final cast with a
   * ClassCastException.
   */
  @NonNull
  public static FavoriteCandidateItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.candidate_layout;
      RelativeLayout candidateLayout = ViewBindings.findChildViewById(rootView, id);
      if (candidateLayout == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.local_party;
      TextView localParty = ViewBindings.findChildViewById(rootView, id);
      if (localParty == null) {
        break missingId;
      }

      id = R.id.party;
      TextView party = ViewBindings.findChildViewById(rootView, id);
      if (party == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView textViewCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCandidateName == null) {
        break missingId;
      }

      id = R.id.text_view_num;
      TextView textViewNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewNum == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView textViewVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoteCount == null) {
        break missingId;
      }

      return new FavoriteCandidateItemBinding((ConstraintLayout) rootView, candidateLayout,
          imgStar, localParty, party, textViewCandidateName, textViewNum, textViewVoteCount);
    }
    // Only the ID that stopped the block is reported. With party and text_view_num both absent,
    // the lookups stop at party and the message names it, never reaching the later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
