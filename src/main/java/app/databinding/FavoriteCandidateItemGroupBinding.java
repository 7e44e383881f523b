/*
 * Binds layout_favorite_candidate_item_group, a FrameLayout holding a label and a LinearLayout
 * container. bind resolves favorite_list, then list_label, and throws a NullPointerException
 * naming the first one that is absent, so a returned binding has both set. inflate builds the tree
 * and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldera.eleksyon.R;

public final class FavoriteCandidateItemGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout favoriteList;

  @NonNull
  public final TextView listLabel;

  public FavoriteCandidateItemGroupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout favoriteList, @NonNull TextView listLabel) {
    this.rootView = rootView;
    this.favoriteList = favoriteList;
    this.listLabel = listLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteCandidateItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteCandidateItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's own root for bind to cast. Attachment,
    // when asked for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_favorite_candidate_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteCandidateItemGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.favorite_list;
      LinearLayout favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.list_label;
      TextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrongly typed root fails here with a
      // ClassCastException only after both children were found.
      return new FavoriteCandidateItemGroupBinding((FrameLayout) rootView, favoriteList, listLabel);
    }
    // If both children are missing, only favorite_list is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
