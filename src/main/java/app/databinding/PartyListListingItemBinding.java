/*
 * Binds the e22_eleksyon_national_party_list_listing_item layout, a LinearLayout row holding ad
 * containers and a result cell with a favourite ImageButton and three TextViews. Both inflate
 * overloads create the tree and pass it to bind. bind looks up eight children by id in a fixed
 * order and throws, naming the first missing one. If every lookup succeeds, it builds the binding
 * with the root supplied twice, as rootLayout and as rootView. All fields are final references
 * into that one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class PartyListListingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final RelativeLayout adviewPartyListLine;

  @NonNull
  public final FrameLayout adviewPartyListResult;

  /**
   * The same LinearLayout as rootLayout; bind passes the root in both constructor positions.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout nationalCell;

  @NonNull
  public final ImageButton nationalFavoriteButton;

  @NonNull
  public final TextView nationalResultItemCount;

  @NonNull
  public final TextView nationalResultItemName;

  @NonNull
  public final TextView nationalResultItemPercentage;

  /**
   * Takes ten views and stores them unchecked; bind is what ensures that all of them were found.
   */
  public PartyListListingItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout adviewLayout, @NonNull RelativeLayout adviewPartyListLine,
      @NonNull FrameLayout adviewPartyListResult, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout nationalCell, @NonNull ImageButton nationalFavoriteButton,
      @NonNull TextView nationalResultItemCount, @NonNull TextView nationalResultItemName,
      @NonNull TextView nationalResultItemPercentage) {
    this.rootLayout = rootLayout;
    this.adviewLayout = adviewLayout;
    this.adviewPartyListLine = adviewPartyListLine;
    this.adviewPartyListResult = adviewPartyListResult;
    this.rootView = rootView;
    this.nationalCell = nationalCell;
    this.nationalFavoriteButton = nationalFavoriteButton;
    this.nationalResultItemCount = nationalResultItemCount;
    this.nationalResultItemName = nationalResultItemName;
    this.nationalResultItemPercentage = nationalResultItemPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PartyListListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyListListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params because attach is false; the attach flag is honoured
    // by addView below.
    View root = inflater.inflate(R.layout.e22_eleksyon_national_party_list_listing_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyListListingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each null lookup breaks out with id left at that view. For example, if the three adview
    // lookups succeed but national_cell is absent, the throw reports national_cell and the four
    // result views are never checked.
    missingId: {
      id = R.id.adview_layout;
      LinearLayout adviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.adview_party_list_line;
      RelativeLayout adviewPartyListLine = ViewBindings.findChildViewById(rootView, id);
      if (adviewPartyListLine == null) {
        break missingId;
      }

      id = R.id.adview_party_list_result;
      FrameLayout adviewPartyListResult = ViewBindings.findChildViewById(rootView, id);
      if (adviewPartyListResult == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast here between the lookups; a root that is not a
      // LinearLayout throws ClassCastException before the national_cell lookup runs.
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

      id = R.id.national_result_item_percentage;
      TextView nationalResultItemPercentage = ViewBindings.findChildViewById(rootView, id);
      if (nationalResultItemPercentage == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the root is passed both as rootLayout
      // and as rootView1.
      return new PartyListListingItemBinding((LinearLayout) rootView, adviewLayout,
          adviewPartyListLine, adviewPartyListResult, rootView1, nationalCell, nationalFavoriteButton,
          nationalResultItemCount, nationalResultItemName, nationalResultItemPercentage);
    }
    // Names only the first missing view, because checking stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
