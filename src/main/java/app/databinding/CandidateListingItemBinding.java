/*
 * Wraps the candidate listing item layout in one object with direct references to its root and
 * four named child views, so callers reach them without repeated id lookups. Both inflate
 * overloads inflate the layout and pass the resulting root to bind. bind looks up each required
 * child in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The binding only holds references, and the views stay owned by the view hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CandidateListingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout candidateCell;

  @NonNull
  public final ShapeableImageView candidateImage;

  @NonNull
  public final TextView candidateName;

  @NonNull
  public final TextView candidatePartylist;

  @NonNull
  public final RelativeLayout container;

  public CandidateListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout candidateCell, @NonNull ShapeableImageView candidateImage,
      @NonNull TextView candidateName, @NonNull TextView candidatePartylist,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.candidateCell = candidateCell;
    this.candidateImage = candidateImage;
    this.candidateName = candidateName;
    this.candidatePartylist = candidatePartylist;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CandidateListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CandidateListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // the view bind needs, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.e22_eleksyon_candidates_listing_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CandidateListingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id whose view came
    // back null, and the exception names that id.
    missingId: {
      id = R.id.candidate_cell;
      RelativeLayout candidateCell = ViewBindings.findChildViewById(rootView, id);
      if (candidateCell == null) {
        break missingId;
      }

      id = R.id.candidate_image;
      ShapeableImageView candidateImage = ViewBindings.findChildViewById(rootView, id);
      if (candidateImage == null) {
        break missingId;
      }

      id = R.id.candidate_name;
      TextView candidateName = ViewBindings.findChildViewById(rootView, id);
      if (candidateName == null) {
        break missingId;
      }

      id = R.id.candidate_partylist;
      TextView candidatePartylist = ViewBindings.findChildViewById(rootView, id);
      if (candidatePartylist == null) {
        break missingId;
      }

      // The root is cast, not searched, so container and rootView are the same object. A root of
      // another type throws ClassCastException here, and only after all four lookups have
      // succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      return new CandidateListingItemBinding((RelativeLayout) rootView, candidateCell,
          candidateImage, candidateName, candidatePartylist, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
