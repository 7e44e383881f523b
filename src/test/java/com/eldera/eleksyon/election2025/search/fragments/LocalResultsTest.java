package com.eldera.eleksyon.election2025.search.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.eldera.eleksyon.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: local results from the election footer's Province tab. */
@RunWith(RobolectricTestRunner.class)
public class LocalResultsTest {

    /** Region, province and city from the geolocation lists (the city's barangays list); Filter shows its races and votes in. */
    @Test
    public void filterByLocationShowsCityResults() throws Exception {
        ElectionTab tab = ElectionTab.open();
        tab.click(R.id.footer_province);
        tab.pick(R.id.region_spinner, "CORDILLERA ADMINISTRATIVE REGION");
        tab.pick(R.id.province_spinner, "BENGUET");
        tab.pick(R.id.city_spinner, "LA TRINIDAD");
        Spinner barangays = tab.activity.findViewById(R.id.barangay_spinner);
        tab.waitUntil(() -> barangays.getCount() == 3);
        assertEquals("BALILI", barangays.getItemAtPosition(1));
        tab.click(R.id.filter_button);
        String all = tab.waitForText("SALINAS, MARIA");
        assertTrue(all, all.contains("30,000|Source: sample feed|out of 60,000 registered"));
    }

    /** A province of the quick links list shows the province's races and votes in. */
    @Test
    public void quickLinkShowsProvinceResults() throws Exception {
        ElectionTab tab = ElectionTab.open();
        tab.click(R.id.footer_province);
        tab.clickText("BENGUET");
        String all = tab.waitForText("OLSIM, CARLOS");
        assertTrue(all, all.contains("FIANZA, NESTOR") && all.contains("180,000"));
    }

    /** A place whose results are not out yet (no feed) says so in a dialog. */
    @Test
    public void placeWithoutResultsShowsError() throws Exception {
        ElectionTab tab = ElectionTab.open();
        tab.click(R.id.footer_province);
        tab.pick(R.id.region_spinner, "CORDILLERA ADMINISTRATIVE REGION");
        tab.pick(R.id.province_spinner, "BENGUET");
        tab.pick(R.id.city_spinner, "CITY OF BAGUIO");
        tab.click(R.id.filter_button);
        String all = tab.waitForText("An error has occurred while processing your request.");
        assertTrue(all, all.contains("An error has occurred while processing your request."));
    }
}
