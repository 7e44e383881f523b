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

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Typed references to twelve children of e25_eleksyon_national_senatorial_listing_item, plus the
 * root under two names. Every child is required, including the adview ones, so a layout without
 * any of them fails to bind.
 */
public final class E25EleksyonNationalSenatorialListingItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final LinearLayout adviewLayout;

  @o0_2
  public final RelativeLayout adviewSenatorialLine;

  @o0_2
  public final FrameLayout adviewSenatorialListResult;

  @o0_2
  public final RelativeLayout hightlightCell;

  @o0_2
  public final RelativeLayout itemSpace;

  /**
   * This is the same object as rootView.
   */
  @o0_2
  public final ConstraintLayout rootContainer;

  @o0_2
  public final RelativeLayout nationalCell;

  @o0_2
  public final ImageButton nationalFavoriteButton;

  @o0_2
  public final TextView nationalNumberBall;

  @o0_2
  public final TextView nationalResultItemCount;

  @o0_2
  public final TextView nationalResultItemName;

  @o0_2
  public final TextView nationalResultItemPartylist;

  @o0_2
  public final ProgressBar nationalResultProgressBar;

  /**
   * Argument order matches field order. With five RelativeLayouts and four TextViews among the
   * parameters, swapping two of the same type still compiles and binds the wrong view.
   */
  public E25EleksyonNationalSenatorialListingItemBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 LinearLayout adviewLayout, @o0_2 RelativeLayout adviewSenatorialLine,
      @o0_2 FrameLayout adviewSenatorialListResult, @o0_2 RelativeLayout hightlightCell,
      @o0_2 RelativeLayout itemSpace, @o0_2 ConstraintLayout rootContainer,
      @o0_2 RelativeLayout nationalCell, @o0_2 ImageButton nationalFavoriteButton,
      @o0_2 TextView nationalNumberBall, @o0_2 TextView nationalResultItemCount,
      @o0_2 TextView nationalResultItemName, @o0_2 TextView nationalResultItemPartylist,
      @o0_2 ProgressBar nationalResultProgressBar) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static E25EleksyonNationalSenatorialListingItemBinding inflate(
      @o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static E25EleksyonNationalSenatorialListingItemBinding inflate(
      @o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A null parent needs
    // attachToParent false, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.e25_eleksyon_national_senatorial_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static E25EleksyonNationalSenatorialListingItemBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order. The first absent child, for example adview_layout, ends the
      // search, and later IDs are never checked.
      id = R.id.adview_layout;
      LinearLayout adviewLayout = c_2.a(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.adview_senatorial_line;
      RelativeLayout adviewSenatorialLine = c_2.a(rootView, id);
      if (adviewSenatorialLine == null) {
        break missingId;
      }

      id = R.id.adview_senatorial_list_result;
      FrameLayout adviewSenatorialListResult = c_2.a(rootView, id);
      if (adviewSenatorialListResult == null) {
        break missingId;
      }

      id = R.id.hightlight_cell;
      RelativeLayout hightlightCell = c_2.a(rootView, id);
      if (hightlightCell == null) {
        break missingId;
      }

      id = R.id.item_space;
      RelativeLayout itemSpace = c_2.a(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // This cast sits mid-sequence and leaves id unchanged. With the first five children present,
      // a root that is not a ConstraintLayout throws ClassCastException before national_cell is
      // looked up.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.national_cell;
      RelativeLayout nationalCell = c_2.a(rootView, id);
      if (nationalCell == null) {
        break missingId;
      }

      id = R.id.national_favorite_button;
      ImageButton nationalFavoriteButton = c_2.a(rootView, id);
      if (nationalFavoriteButton == null) {
        break missingId;
      }

      id = R.id.national_number_ball;
      TextView nationalNumberBall = c_2.a(rootView, id);
      if (nationalNumberBall == null) {
        break missingId;
      }

      id = R.id.national_result_item_count;
      TextView nationalResultItemCount = c_2.a(rootView, id);
      if (nationalResultItemCount == null) {
        break missingId;
      }

      id = R.id.national_result_item_name;
      TextView nationalResultItemName = c_2.a(rootView, id);
      if (nationalResultItemName == null) {
        break missingId;
      }

      id = R.id.national_result_item_partylist;
      TextView nationalResultItemPartylist = c_2.a(rootView, id);
      if (nationalResultItemPartylist == null) {
        break missingId;
      }

      id = R.id.national_result_progress_bar;
      ProgressBar nationalResultProgressBar = c_2.a(rootView, id);
      if (nationalResultProgressBar == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; rootContainer goes between itemSpace and
      // nationalCell.
      return new E25EleksyonNationalSenatorialListingItemBinding((ConstraintLayout) rootView,
          adviewLayout, adviewSenatorialLine, adviewSenatorialListResult, hightlightCell, itemSpace,
          rootContainer, nationalCell, nationalFavoriteButton, nationalNumberBall,
          nationalResultItemCount, nationalResultItemName, nationalResultItemPartylist,
          nationalResultProgressBar);
    }
    // getResourceName yields the full name, in the form package:id/national_cell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
