package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Typed references to the five text views of e22_eleksyon_votes_in_item. rootContainer is the root
 * itself, not a child.
 */
public final class E22EleksyonVotesInItemBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final LinearLayout rootContainer;

  @o0_2
  public final TextView votesInAsOf;

  @o0_2
  public final TextView votesInNumber;

  @o0_2
  public final TextView votesInSource;

  @o0_2
  public final TextView votesInText;

  @o0_2
  public final TextView votesInVotes;

  public E22EleksyonVotesInItemBinding(@o0_2 LinearLayout rootView,
      @o0_2 LinearLayout rootContainer, @o0_2 TextView votesInAsOf,
      @o0_2 TextView votesInNumber, @o0_2 TextView votesInSource,
      @o0_2 TextView votesInText, @o0_2 TextView votesInVotes) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.votesInAsOf = votesInAsOf;
    this.votesInNumber = votesInNumber;
    this.votesInSource = votesInSource;
    this.votesInText = votesInText;
    this.votesInVotes = votesInVotes;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static E22EleksyonVotesInItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static E22EleksyonVotesInItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A null parent needs
    // attachToParent false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.e22_eleksyon_votes_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static E22EleksyonVotesInItemBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Lookup order fixes which ID is reported. With votes_in_number and votes_in_text both
      // absent, the message names votes_in_number.
      id = R.id.votes_in_as_of;
      TextView votesInAsOf = c_2.a(rootView, id);
      if (votesInAsOf == null) {
        break missingId;
      }

      id = R.id.votes_in_number;
      TextView votesInNumber = c_2.a(rootView, id);
      if (votesInNumber == null) {
        break missingId;
      }

      id = R.id.votes_in_source;
      TextView votesInSource = c_2.a(rootView, id);
      if (votesInSource == null) {
        break missingId;
      }

      id = R.id.votes_in_text;
      TextView votesInText = c_2.a(rootView, id);
      if (votesInText == null) {
        break missingId;
      }

      id = R.id.votes_in_votes;
      TextView votesInVotes = c_2.a(rootView, id);
      if (votesInVotes == null) {
        break missingId;
      }

      return new E22EleksyonVotesInItemBinding((LinearLayout) rootView, rootContainer, votesInAsOf,
          votesInNumber, votesInSource, votesInText, votesInVotes);
    }
    // getResourceName gives the full name, in the form package:id/votes_in_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
