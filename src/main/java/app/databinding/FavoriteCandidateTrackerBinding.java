/*
 * Binds the fragment_favorite_candidate_tracker layout, whose root is a FrameLayout, to final
 * typed fields. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * ten required child views in a fixed order and builds the holder only if all are found. The first
 * missing id ends the lookups and is reported by resource name in a NullPointerException. A view
 * found with the wrong type fails its cast with ClassCastException instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldera.eleksyon.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FavoriteCandidateTrackerBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a layout
     * with any other root type cannot be bound.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adview;

    @NonNull
    public final LinearLayout adviewLayout;

    @NonNull
    public final FragmentContainerView footerFragment;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final TextView nationalResultSenatorialHeaderTitle;

    @NonNull
    public final TextView noFavoriteCandidate;

    @NonNull
    public final RelativeLayout noFavoriteCandidateLayout;

    @NonNull
    public final NestedScrollView scrollViewFav;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshFavorite;

    /**
     * Stores references only, and the non-null annotations are not enforced at runtime. Only
     * instances created by bind are known to have every view present.
     */
    public FavoriteCandidateTrackerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adview, @NonNull LinearLayout adviewLayout,
            @NonNull FragmentContainerView footerFragment, @NonNull LinearLayout list,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull TextView nationalResultSenatorialHeaderTitle,
            @NonNull TextView noFavoriteCandidate,
            @NonNull RelativeLayout noFavoriteCandidateLayout,
            @NonNull NestedScrollView scrollViewFav,
            @NonNull SwipeRefreshLayout swipeRefreshFavorite) {
        this.rootView = rootView;
        this.adview = adview;
        this.adviewLayout = adviewLayout;
        this.footerFragment = footerFragment;
        this.list = list;
        this.loadingIndicator = loadingIndicator;
        this.nationalResultSenatorialHeaderTitle = nationalResultSenatorialHeaderTitle;
        this.noFavoriteCandidate = noFavoriteCandidate;
        this.noFavoriteCandidateLayout = noFavoriteCandidateLayout;
        this.scrollViewFav = scrollViewFav;
        this.swipeRefreshFavorite = swipeRefreshFavorite;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteCandidateTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller places getRoot() into a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteCandidateTrackerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent,
        // while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_favorite_candidate_tracker, parent, false);
        // Attaching by hand needs parent to be non-null; with attachToParent true and parent null,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteCandidateTrackerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // A failed lookup breaks out of this block with id still naming the view that was not
        // found, and falling out of the block leads to the throw.
        missingId: {
            // The order of lookups decides which id is reported: with both adview and list
            // missing, the message names adview.
            id = R.id.adview;
            FrameLayout adview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adview == null) {
                break missingId;
            }

            id = R.id.adview_layout;
            LinearLayout adviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adviewLayout == null) {
                break missingId;
            }

            id = R.id.footer_fragment;
            FragmentContainerView footerFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (footerFragment == null) {
                break missingId;
            }

            id = R.id.list;
            LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            // The cast succeeds only if the view under loading_indicator is a
            // CircularProgressIndicator or a subclass of it.
            CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.national_result_senatorial_header_title;
            TextView nationalResultSenatorialHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nationalResultSenatorialHeaderTitle == null) {
                break missingId;
            }

            id = R.id.no_favorite_candidate;
            TextView noFavoriteCandidate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noFavoriteCandidate == null) {
                break missingId;
            }

            id = R.id.no_favorite_candidate_layout;
            RelativeLayout noFavoriteCandidateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (noFavoriteCandidateLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view_fav;
            NestedScrollView scrollViewFav = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollViewFav == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_favorite;
            // SwipeRefreshLayout is looked up like the others, beneath the FrameLayout root, so it
            // must be a descendant of the root and not the root itself.
            SwipeRefreshLayout swipeRefreshFavorite = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshFavorite == null) {
                break missingId;
            }

            return new FavoriteCandidateTrackerBinding((FrameLayout) rootView, adview,
                    adviewLayout, footerFragment, list, loadingIndicator,
                    nationalResultSenatorialHeaderTitle, noFavoriteCandidate,
                    noFavoriteCandidateLayout, scrollViewFav, swipeRefreshFavorite);
        }
        // Turns the numeric id into its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
