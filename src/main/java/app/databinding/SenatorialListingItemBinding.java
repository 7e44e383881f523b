/*
 * Binds the e22_eleksyon_national_senatorial_listing_item layout, a LinearLayout row with ad
 * containers and a result cell. The cell holds a favourite ImageButton, four TextViews and a
 * ProgressBar. Both inflate overloads create the tree and hand it to bind. bind looks up nine
 * children by id in declaration order and throws with the resource name of the first absent one.
 * When every lookup succeeds, it builds the binding, passing the root both as rootLayout and as
 * rootView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class SenatorialListingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout adviewSenatorialLine;

  @NonNull
  public final FrameLayout adviewSenatorialListResult;

  /**
   * Holds the same LinearLayout as rootLayout, because bind passes the root twice.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final ProgressBar progressBar;

  /**
   * Eleven views are stored without checks; only bind guarantees that each one is non-null.
   */
  public SenatorialListingItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout adviewSenatorialLine,
      @NonNull FrameLayout adviewSenatorialListResult, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout nationalCell, @NonNull ImageButton nationalFavoriteButton,
      @NonNull TextView nationalNumberBall, @NonNull TextView nationalResultItemCount,
      @NonNull TextView nationalResultItemName, @NonNull TextView nationalResultItemPartylist,
      @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.adviewSenatorialLine = adviewSenatorialLine;
    this.adviewSenatorialListResult = adviewSenatorialListResult;
    this.rootView = rootView;
    this.nationalCell = nationalCell;
    this.nationalFavoriteButton = nationalFavoriteButton;
    this.nationalNumberBall = nationalNumberBall;
    this.nationalResultItemCount = nationalResultItemCount;
    this.nationalResultItemName = nationalResultItemName;
    this.nationalResultItemPartylist = nationalResultItemPartylist;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SenatorialListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenatorialListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only shapes layout params; the conditional addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.e22_eleksyon_national_senatorial_listing_item, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenatorialListingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks to the throw with its id kept. For example, with both adview
    // lookups and national_cell found but national_favorite_button missing, the error names
    // national_favorite_button and the five remaining lookups are skipped.
    missingId: {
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

      // The root is cast here without a lookup, between the ad lookups and the cell lookups; a
      // root of another type throws ClassCastException before any cell lookup runs.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      // The progress bar is the last lookup, so every other child has already been found when this
      // one is checked.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; the root fills both the rootLayout and the
      // rootView positions.
      return new SenatorialListingItemBinding((LinearLayout) rootView, adviewSenatorialLine,
          adviewSenatorialListResult, rootView1, nationalCell, nationalFavoriteButton,
          nationalNumberBall, nationalResultItemCount, nationalResultItemName,
          nationalResultItemPartylist, progressBar);
    }
    // Runs only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
