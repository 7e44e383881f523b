/*
 * Binds the e22_eleksyon_votes_in_item layout, a LinearLayout root holding five TextViews, to
 * final fields. inflate inflates the layout and delegates to bind. bind checks the root type
 * first, then looks up the text views one after another. It stops at the first one that is absent
 * and throws with that view's resource name. Because the fields are final, one instance is tied to
 * one inflated view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class E22EleksyonVotesInItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the root itself cast to LinearLayout, so it refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView votesInAsOf;

  @NonNull
  public final TextView votesInNumber;

  @NonNull
  public final TextView votesInSource;

  @NonNull
  public final TextView votesInText;

  @NonNull
  public final TextView votesInVotes;

  public E22EleksyonVotesInItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull TextView votesInAsOf,
      @NonNull TextView votesInNumber, @NonNull TextView votesInSource,
      @NonNull TextView votesInText, @NonNull TextView votesInVotes) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.votesInAsOf = votesInAsOf;
    this.votesInNumber = votesInNumber;
    this.votesInSource = votesInSource;
    this.votesInText = votesInText;
    this.votesInVotes = votesInVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E22EleksyonVotesInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E22EleksyonVotesInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent. When attachToParent is true the root is added just below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.e22_eleksyon_votes_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E22EleksyonVotesInItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails here with
      // ClassCastException and no ID check runs.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Each step stores the ID in id before its lookup, so a break leaves id naming the view just
      // found missing. For example, with votes_in_source absent, the first two lookups succeed and
      // the third breaks. The message then names votes_in_source, even if votes_in_text is also
      // missing.
      id = R.id.votes_in_as_of;
      TextView votesInAsOf = ViewBindings.findChildViewById(rootView, id);
      if (votesInAsOf == null) {
        break missingId;
      }

      id = R.id.votes_in_number;
      TextView votesInNumber = ViewBindings.findChildViewById(rootView, id);
      if (votesInNumber == null) {
        break missingId;
      }

      id = R.id.votes_in_source;
      TextView votesInSource = ViewBindings.findChildViewById(rootView, id);
      if (votesInSource == null) {
        break missingId;
      }

      id = R.id.votes_in_text;
      TextView votesInText = ViewBindings.findChildViewById(rootView, id);
      if (votesInText == null) {
        break missingId;
      }

      id = R.id.votes_in_votes;
      TextView votesInVotes = ViewBindings.findChildViewById(rootView, id);
      if (votesInVotes == null) {
        break missingId;
      }

      return new E22EleksyonVotesInItemBinding((LinearLayout) rootView, rootContainer, votesInAsOf,
          votesInNumber, votesInSource, votesInText, votesInVotes);
    }
    // Reached only by a break: the views found so far are dropped and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
