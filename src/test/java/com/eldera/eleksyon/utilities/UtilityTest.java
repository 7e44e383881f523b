package com.eldera.eleksyon.utilities;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The link and date helpers the story screens and lists use. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    // A full story link (as a cover video's content gives it) maps to the story's feed.
    @Test
    public void fullStoryLinkGivesTheStoryFeed() {
        String feed = Utility.INSTANCE.normalizeStoryUrl("https://www.newsportal.example/news/story/5678/bridge-reopens/");
        assertTrue(feed, feed.matches("https://data2?\\.portal\\.example/876/gno/story/5678"));
    }

    // A date in the short "Dec 05, 2026" form, not the given pattern, still reads as its age.
    @Test
    public void shortDateFallsBackToItsAge() {
        Context context = ApplicationProvider.getApplicationContext();
        String tenDaysAgo = new SimpleDateFormat("MMM dd, yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10)));
        String pretty = PrettyTimeUtil.INSTANCE.formatPrettyTime(context, tenDaysAgo, "yyyy-MM-dd HH:mm:ss");
        assertTrue(pretty, pretty.endsWith(" days ago"));
    }
}
