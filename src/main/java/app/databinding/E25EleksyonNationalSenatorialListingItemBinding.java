/*
 * Holds typed references to the views of the e25_eleksyon_national_senatorial_listing_item layout.
 * These are a ConstraintLayout root plus the layouts, FrameLayout, ImageButton, TextViews and
 * ProgressBar nested inside it. inflate inflates the layout and calls bind. bind looks each child
 * up by ID in a fixed order, takes rootContainer as a cast of the root, and returns a binding only
 * when every lookup succeeds. The first child not found ends the lookups and is reported in a
 * NullPointerException, so removing or renaming any of these IDs in the layout makes bind throw.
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

public final class E25EleksyonNationalSenatorialListingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final RelativeLayout adviewSenatorialLine;

  @NonNull
  public final FrameLayout adviewSenatorialListResult;

  @NonNull
  public final RelativeLayout hightlightCell;

  @NonNull
  public final RelativeLayout itemSpace;

  /**
   * This is the same view object as rootView, set by casting the root rather than by lookup, so
   * both fields point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RelativeLayout nationalCell;

  @NonNull
  public final ImageButton nationalFavoriteButton;

  @NonNull
  public final TextView nationalNumberBall;

  @NonNull
  public final TextView nationalResultItemCount;

  @NonNull
  public final TextView nationalResultItemName;

  @NonNull
  public final TextView nationalResultItemPartylist;

  @NonNull
  public final ProgressBar nationalResultProgressBar;

  /**
   * Only stores what it is given and checks nothing itself; bind is the path that verifies each
   * view exists before calling it.
   */
  public E25EleksyonNationalSenatorialListingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adviewLayout, @NonNull RelativeLayout adviewSenatorialLine,
      @NonNull FrameLayout adviewSenatorialListResult, @NonNull RelativeLayout hightlightCell,
      @NonNull RelativeLayout itemSpace, @NonNull ConstraintLayout rootContainer,
      @NonNull RelativeLayout nationalCell, @NonNull ImageButton nationalFavoriteButton,
      @NonNull TextView nationalNumberBall, @NonNull TextView nationalResultItemCount,
      @NonNull TextView nationalResultItemName, @NonNull TextView nationalResultItemPartylist,
      @NonNull ProgressBar nationalResultProgressBar) {
    this.rootView = rootView;
    this.adviewLayout = adviewLayout;
    this.adviewSenatorialLine = adviewSenatorialLine;
    this.adviewSenatorialListResult = adviewSenatorialListResult;
    this.hightlightCell = hightlightCell;
    this.itemSpace = itemSpace;
    this.rootContainer = rootContainer;
    this.nationalCell = nationalCell;
    this.nationalFavoriteButton = nationalFavoriteButton;
    this.nationalNumberBall = nationalNumberBall;
    this.nationalResultItemCount = nationalResultItemCount;
    this.nationalResultItemName = nationalResultItemName;
    this.nationalResultItemPartylist = nationalResultItemPartylist;
    this.nationalResultProgressBar = nationalResultProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E25EleksyonNationalSenatorialListingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E25EleksyonNationalSenatorialListingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, while parent still supplies layout
    // parameters. A requested attach happens below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.e25_eleksyon_national_senatorial_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E25EleksyonNationalSenatorialListingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookups run in this order and the first failure wins. If both item_space and
      // national_cell were absent, the break at item_space leaves id on R.id.item_space, and that
      // is the ID reported.
      id = R.id.adview_layout;
      // findChildViewById returns the match typed to the assignment target. A view with this ID
      // but a different class therefore fails with ClassCastException instead of reaching the
      // missing-ID path.
      LinearLayout adviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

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

      id = R.id.hightlight_cell;
      RelativeLayout hightlightCell = ViewBindings.findChildViewById(rootView, id);
      if (hightlightCell == null) {
        break missingId;
      }

      id = R.id.item_space;
      RelativeLayout itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // Unlike the other fields this one is not looked up. The cast sits after five successful
      // lookups, so a root that is not a ConstraintLayout is detected only once those children
      // exist, and it then throws ClassCastException rather than the missing-ID error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.national_cell;
      RelativeLayout nationalCell = ViewBindings.findChildViewById(rootView, id);
      if (nationalCell == null) {
        break missingId;
      }

      id = R.id.national_favorite_button;
      ImageButton nationalFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (nationalFavoriteButton == null) {
        break missingId;
      }

      id = R.id.national_number_ball;
      TextView nationalNumberBall = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumberBall == null) {
        break missingId;
      }

      id = R.id.national_result_item_count;
      TextView nationalResultItemCount = ViewBindings.findChildViewById(rootView, id);
      if (nationalResultItemCount == null) {
        break missingId;
      }

      id = R.id.national_result_item_name;
      TextView nationalResultItemName = ViewBindings.findChildViewById(rootView, id);
      if (nationalResultItemName == null) {
        break missingId;
      }

      id = R.id.national_result_item_partylist;
      TextView nationalResultItemPartylist = ViewBindings.findChildViewById(rootView, id);
      if (nationalResultItemPartylist == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required child was found and none of the
      // constructor arguments below is null.
      id = R.id.national_result_progress_bar;
      ProgressBar nationalResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nationalResultProgressBar == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already cast into
      // rootContainer.
      return new E25EleksyonNationalSenatorialListingItemBinding((ConstraintLayout) rootView,
          adviewLayout, adviewSenatorialLine, adviewSenatorialListResult, hightlightCell, itemSpace,
          rootContainer, nationalCell, nationalFavoriteButton, nationalNumberBall,
          nationalResultItemCount, nationalResultItemName, nationalResultItemPartylist,
          nationalResultProgressBar);
    }
    // After any break, id holds the ID of the failed child, and getResourceName turns that integer
    // into its full resource name to append to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
