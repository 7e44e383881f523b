/*
 * Robolectric test of the election footer's favourites. It stars a candidate from a city's local
 * results and checks that the favourites screen lists it. It then unstars the candidate there and
 * confirms the dialog, after which the empty-list view shows.
 */
package com.eldera.eleksyon.election2025.search.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import com.eldera.eleksyon.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J13: the favourites tracker of the election footer. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTrackerTest {

    /** A starred local candidate is listed with its count; removing it asks first, then empties the list. */
    @Test
    public void starredLocalCandidateIsTrackedAndRemovedAfterConfirming() throws Exception {
        ElectionTab tab = ElectionTab.open();
        tab.click(R.id.footer_province);
        tab.pick(R.id.region_spinner, "CORDILLERA ADMINISTRATIVE REGION");
        tab.pick(R.id.province_spinner, "BENGUET");
        tab.pick(R.id.city_spinner, "LA TRINIDAD");
        tab.click(R.id.filter_button);
        tab.clickStarOf("SALINAS, MARIA");

        tab.click(R.id.footer_favorites);
        // The vote count is awaited as the sign that the favourites list has loaded.
        String all = tab.waitForText("11,480");
        assertTrue(all, all.contains("LOCAL") && all.contains("SALINAS, MARIA (IND)"));

        tab.clickStarOf("SALINAS, MARIA (IND)");
        // Tapping the star on the favourites screen opens a confirmation dialog rather than
        // removing the candidate at once, so the row stays listed until confirmed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(tab.texts().contains("SALINAS, MARIA (IND)"));
        // Only the positive button removes the candidate; the list then empties asynchronously,
        // hence the wait below.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View empty = tab.activity.findViewById(R.id.no_favorite_candidate);
        tab.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(tab.texts().contains("SALINAS"));
    }
}
