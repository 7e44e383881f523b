/*
 * Adds a favorite star to candidate layouts for fragments that extend this class. onViewCreated
 * creates the FavoritesStore. Binding before then finds a null store, so no state is read and
 * adding does nothing. Each bind wraps the candidate in a Favorite and wires the layout's
 * img_star. A tap adds the favorite right away, or asks for confirmation before removing it. The
 * icon is then redrawn from the store's state. Subclasses react through onFavoriteAdded and
 * onFavoriteRemoved, which both fall through to onFavoriteChanged.
 */
package com.eldera.eleksyon.election2025.search.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import analytics2.AnalyticsFragment
import app.candidate.Candidate
import app.candidate.Favorite
import com.eldera.eleksyon.R
import com.eldera.eleksyon.utilities.AppLog
import favorites.FavoritesStore

abstract class BaseFavoriteFragment : AnalyticsFragment() {
    
    override val screenName: String
        get() = ""

    /**
     * Null until onViewCreated succeeds, and stays null if construction throws. In that case every
     * store call below is skipped by the safe calls, and the star always shows unselected.
     */
    protected var favoriteStore: FavoritesStore? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A failure to build the store is logged with the exception message, or with an empty
        // message when it has none, instead of crashing the view.
        try {
            favoriteStore = FavoritesStore(requireContext())
        } catch (e: Exception) {
            AppLog.error(this.javaClass.name, e.message ?: "")
        }
    }

    /**
     * realSource becomes the Favorite's selected flag. Contest comes from the argument and the
     * source URL from candidate.sourceUrl.
     */
    protected fun bindCandidate(candidate: Candidate, contest: String, layout: ViewGroup, realSource: Boolean = true) {
        attachFavoriteButton(candidate, Favorite(candidate, contest, candidate.sourceUrl, selected = realSource), layout)
    }

    /**
     * This and bindCandidateView both delegate to bindCandidate with realSource left at true.
     */
    protected fun bindFavorite(candidate: Candidate, contest: String, layout: ViewGroup) = bindCandidate(candidate, contest, layout)

    protected fun bindCandidateView(candidate: Candidate, contest: String, layout: ViewGroup) = bindCandidate(candidate, contest, layout)

    protected open fun onFavoriteChanged(favorite: Favorite) {
        // Override in subclasses if needed
    }

    /**
     * The default forwards to onFavoriteChanged, so an override that doesn't call super skips that
     * hook.
     */
    protected open fun onFavoriteAdded(favorite: Favorite) {
        onFavoriteChanged(favorite)
    }

    protected open fun onFavoriteRemoved(favorite: Favorite) {
        onFavoriteChanged(favorite)
    }

    /**
     * Expects layout to contain an ImageView with id img_star. The click branch is chosen from the
     * store's state at tap time, not at bind time.
     */
    protected fun attachFavoriteButton(candidate: Candidate, favorite: Favorite, layout: ViewGroup) {
        var favoriteButton = layout.findViewById<ImageView>(R.id.img_star)

        favoriteButton.setOnClickListener(View.OnClickListener {
            if (favoriteStore?.isFavorite(candidate) == true) {
                // Removal waits for the dialog, so the store is unchanged here and the refresh
                // below still shows the selected icon.
                confirmRemove(favorite, favoriteButton)
            } else {
                favoriteStore?.add(favorite)
                onFavoriteAdded(favorite)
            }
            updateFavoriteIcon(candidate, favoriteButton)
        })

        updateFavoriteIcon(candidate, favoriteButton)
    }

    /**
     * The dialog can't be cancelled by tapping outside it, so the user must answer; only Yes
     * changes the store.
     */
    private fun confirmRemove(favorite: Favorite, favoriteButton: ImageView) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Are you sure you want to remove ${favorite.candidate.name} from your Favorites?")
        builder.setCancelable(false)

        builder.setPositiveButton("Yes") { dialog, _ ->
            // Remove as a favorite
            favoriteStore?.remove(favorite)
            onFavoriteRemoved(favorite)
            dialog.dismiss()
            // Refreshed here because the click handler's own refresh ran before the user answered.
            updateFavoriteIcon(favorite.candidate, favoriteButton)
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * The drawable depends only on store membership; a null store counts as not a favorite.
     */
    private fun updateFavoriteIcon(candidate: Candidate, favoriteButton: ImageView) {
        if (favoriteStore?.isFavorite(candidate) == true) {
            favoriteButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.e25_bookmark_selected))
        } else {
            favoriteButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.e25_bookmark_unselected))
        }
    }
}
