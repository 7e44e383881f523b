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
 * Binding for layout_favorite_party_candidate_item. The class name and layout name differ, so
 * search by the layout name when tracing usage.
 */
public final class FavoritePartyCandidateItemBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView starImage;

  @o0_2
  public final TextView candidateName;

  @o0_2
  public final TextView voteCount;

  @o0_2
  public final TextView votePercent;

  public FavoritePartyCandidateItemBinding(@o0_2 RelativeLayout rootView,
      @o0_2 ImageView starImage, @o0_2 TextView candidateName, @o0_2 TextView voteCount,
      @o0_2 TextView votePercent) {
    this.rootView = rootView;
    this.starImage = starImage;
    this.candidateName = candidateName;
    this.voteCount = voteCount;
    this.votePercent = votePercent;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FavoritePartyCandidateItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FavoritePartyCandidateItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row that parent's layout params without
    // adding the row to it.
    View root = inflater.inflate(R.layout.layout_favorite_party_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FavoritePartyCandidateItemBinding bind(@o0_2 View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null one is named in the exception. For example,
      // a missing star gives "package:id/img_star".
      id = R.id.img_star;
      ImageView starImage = (ImageView) c_2.a(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView candidateName = (TextView) c_2.a(rootView, id);
      if (candidateName == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView voteCount = (TextView) c_2.a(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.vote_percent;
      TextView votePercent = (TextView) c_2.a(rootView, id);
      if (votePercent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after all
      // four children were found.
      return new FavoritePartyCandidateItemBinding((RelativeLayout) rootView, starImage,
          candidateName, voteCount, votePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
