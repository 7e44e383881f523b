/*
 * Robolectric test of the election tab's search field. A typed query shows a place suggestion and
 * a candidate suggestion, and picking the place loads its local results. A later touch on the
 * field reopens the popup with a one-entry history holding that place.
 */
package com.eldera.eleksyon.election2025.search.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.e25.search.widgets.SmartSearchAutoCompleteTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: the election tab's smart search. */
@RunWith(RobolectricTestRunner.class)
public class SmartSearchTest {

    /** Typed text lists the search feed's matches; a picked place loads its results and is in the history next time. */
    @Test
    public void pickedPlaceLoadsResultsAndStaysInHistory() throws Exception {
        ElectionTab tab = ElectionTab.open();
        SmartSearchAutoCompleteTextView field = tab.activity.findViewById(R.id.autoCompleteTextView);
        field.setText("trinidad");
        tab.click(R.id.img_search);
        // The popup opens asynchronously once the search feed answers, so it is polled.
        tab.waitUntil(() -> field.getPopupWindow().isShowing());
        assertEquals("LA TRINIDAD", field.getSuggestion(0).getName());
        assertEquals("REYES, ANA (BGO)", field.getSuggestion(1).getName());

        field.getPopupWindow().performItemClick(0);
        String all = tab.waitForText("SALINAS, MARIA");
        assertTrue(all, all.contains("30,000"));

        assertFalse(field.getPopupWindow().isShowing());
        long now = SystemClock.uptimeMillis();
        // A plain ACTION_DOWN at (1, 1) with no meta state stands for a tap, after which the field
        // is expected to show its history suggestions.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tab.waitUntil(() -> field.getPopupWindow().isShowing());
        // There is one entry: the history holds the picked place, not the candidate that was also
        // suggested.
        assertEquals(1, field.getPopupWindow().getListView().getAdapter().getCount());
        assertEquals("LA TRINIDAD", field.getSuggestion(0).getName());
    }
}
