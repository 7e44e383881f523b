/*
 * Inflates or wraps a row layout with a star image and three text views read from ids for
 * candidate name, vote count and vote percentage, and keeps typed references to them. Either
 * inflate overload inflates the layout and calls bind, and bind can also wrap a row view created
 * elsewhere. The four lookups run in a fixed order. The first one that finds nothing ends binding
 * with a NullPointerException naming that id, so a returned instance always has all four views
 * set.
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

public final class FavoritePartyCandidateItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView candidateName;

  @NonNull
  public final TextView voteCount;

  @NonNull
  public final TextView votePercent;

  /**
   * Stores the views as given without checks. Three parameters share the TextView type, so their
   * order must follow the parameter list.
   */
  public FavoritePartyCandidateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView starImage, @NonNull TextView candidateName, @NonNull TextView voteCount,
      @NonNull TextView votePercent) {
    this.rootView = rootView;
    this.starImage = starImage;
    this.candidateName = candidateName;
    this.voteCount = voteCount;
    this.votePercent = votePercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritePartyCandidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritePartyCandidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so a parent given here sets the root's layout parameters
    // only. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_favorite_party_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePartyCandidateItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the failed view. For example, if
    // text_view_vote_count and vote_percent are both absent, the message names
    // text_view_vote_count, since it is checked first.
    missingId: {
      id = R.id.img_star;
      ImageView starImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.text_view_candidate_name;
      TextView candidateName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (candidateName == null) {
        break missingId;
      }

      id = R.id.text_view_vote_count;
      TextView voteCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.vote_percent;
      TextView votePercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votePercent == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the row's top element is not a
      // RelativeLayout.
      return new FavoritePartyCandidateItemBinding((RelativeLayout) rootView, starImage,
          candidateName, voteCount, votePercent);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
