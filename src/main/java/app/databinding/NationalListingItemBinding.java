/*
 * Binds the e22_eleksyon_national_listing_item layout to final typed fields for one listing row.
 * bind takes the root itself as the national field and looks up six child views beneath it in a
 * fixed order. The first missing id aborts binding with a NullPointerException carrying that id's
 * resource name. The inflate overloads only inflate the layout, optionally attach it, and pass the
 * root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NationalListingItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * When built by bind, this is the same object as rootView, because bind assigns both from the
     * root view passed in.
     */
    @NonNull
    public final RelativeLayout national;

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
    public final ProgressBar nationalResultProgressBar;

    /**
     * Stores references as given and does not require national to equal rootView; only bind sets
     * them to the same view.
     */
    public NationalListingItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout national, @NonNull RelativeLayout nationalCell,
            @NonNull ImageButton nationalFavoriteButton, @NonNull TextView nationalNumberBall,
            @NonNull TextView nationalResultItemCount, @NonNull TextView nationalResultItemName,
            @NonNull ProgressBar nationalResultProgressBar) {
        this.rootView = rootView;
        this.national = national;
        this.nationalCell = nationalCell;
        this.nationalFavoriteButton = nationalFavoriteButton;
        this.nationalNumberBall = nationalNumberBall;
        this.nationalResultItemCount = nationalResultItemCount;
        this.nationalResultItemName = nationalResultItemName;
        this.nationalResultProgressBar = nationalResultProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NationalListingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NationalListingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root, which bind needs; a
        // non-null parent still gives it layout params.
        View root = inflater.inflate(R.layout.e22_eleksyon_national_listing_item, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NationalListingItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // The national view is the layout root, and findChildViewById searches only beneath
            // rootView's children, so it could not be found by id. This cast runs first, so a
            // non-RelativeLayout root fails here before any lookup.
            RelativeLayout national = (RelativeLayout) rootView;

            // Lookups stop at the first miss; with both national_cell and
            // national_result_progress_bar absent, only national_cell is reported.
            id = R.id.national_cell;
            RelativeLayout nationalCell = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (nationalCell == null) {
                break missingId;
            }

            id = R.id.national_favorite_button;
            ImageButton nationalFavoriteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (nationalFavoriteButton == null) {
                break missingId;
            }

            id = R.id.national_number_ball;
            TextView nationalNumberBall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nationalNumberBall == null) {
                break missingId;
            }

            id = R.id.national_result_item_count;
            TextView nationalResultItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nationalResultItemCount == null) {
                break missingId;
            }

            id = R.id.national_result_item_name;
            TextView nationalResultItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nationalResultItemName == null) {
                break missingId;
            }

            id = R.id.national_result_progress_bar;
            ProgressBar nationalResultProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (nationalResultProgressBar == null) {
                break missingId;
            }

            return new NationalListingItemBinding((RelativeLayout) rootView, national, nationalCell,
                    nationalFavoriteButton, nationalNumberBall, nationalResultItemCount,
                    nationalResultItemName, nationalResultProgressBar);
        }
        // Reached only by a break, when id holds the failed lookup; getResourceName gives its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
