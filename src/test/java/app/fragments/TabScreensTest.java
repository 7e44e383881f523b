package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.eldera.eleksyon.AboutActivity;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.SectionIndexPreferenceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.database.DatabaseFunctions;
import favorites.FavoritesAdapter;
import stubserver.ContentServer;

/**
 * The bottom-tab screens hosted by MainActivity as the app hosts them (bottom tabs, showFragment), with the
 * sample feeds of stubs/content served by the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TabScreensTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        ShadowChoreographer.setPaused(true); // endless animations (live dot) wait for the clock
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void show(Fragment fragment) {
        activity.showFragment(fragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // A bottom tab as the user taps it: MainActivity.selectTab shows the tab's fragment in R.id.container.
    private Fragment tab(int tabId) {
        activity.setBottomNavTab(tabId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    // J8: the cover stories page opens in the WebView; a specials id opens its page once loaded.
    @Test
    public void coverStoriesLoadPageAndSpecial() throws Exception {
        CoverStoryFragment fragment = (CoverStoryFragment) tab(R.id.cover_story_layout_tab);
        WebView web = fragment.requireView().findViewById(R.id.screen_webview);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.getLastLoadedUrl().startsWith("https://www.sample-portal.example/news/coverstories/app/?disp="));
        fragment.openCoverStory("123");
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        waitFor(() -> "https://www.sample-portal.example/news/specials/content/123".equals(shadow.getLastLoadedUrl()));
        assertEquals("https://www.sample-portal.example/news/specials/content/123", shadow.getLastLoadedUrl());
    }

    // J9: a saved story is listed, its section tab filters it, a swipe-remove empties the list and
    // the empty state shows.
    @Test
    public void bookmarksListFilterRemoveEmpty() {
        Context ctx = ApplicationProvider.getApplicationContext();
        DatabaseFunctions.INSTANCE.openDatabase(ctx);
        DatabaseFunctions.INSTANCE.saveFavorite("555", "Saved story", "NEWS", "June 12, 2025", "", "",
                "https://www.portal.example/news/story/555", "Teaser", "20250612", "News", "1", "", "", "",
                "", "", "", "", "", "");
        BookmarkFragment fragment = (BookmarkFragment) tab(R.id.bookmark_layout_tab);
        ListView list = fragment.requireView().findViewById(R.id.listview);
        FavoritesAdapter adapter = (FavoritesAdapter) list.getAdapter();
        assertEquals(1, adapter.getCount());
        adapter.filter("SPORTS");
        assertEquals(0, adapter.getCount());
        adapter.filter("NEWS");
        assertEquals(1, adapter.getCount());

        View row = adapter.getView(0, null, list);
        row.findViewById(R.id.bottom_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DatabaseFunctions.INSTANCE.getFavorites().isEmpty());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.no_bookmark_layout).getVisibility());
    }

    // J10: Discover More opens Lotto (from the tracker's newest page it walks back to page 1),
    // Forex, About and Section preferences; the theme switch is saved.
    @Test
    public void discoverMoreMenu() throws Exception {
        DiscoverMoreFragment menu = (DiscoverMoreFragment) tab(R.id.discover_more_layout_tab);

        menu.openLotto();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LottoFragment lotto = (LottoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(lotto);
        // The tracker names page 3, which holds one draw: the page walks back to page 1.
        waitFor(() -> lotto.getCurrentPage() == 1);
        assertEquals(1, lotto.getCurrentPage());

        View root = tab(R.id.discover_more_layout_tab).requireView();
        root.findViewById(R.id.about).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        root.findViewById(R.id.section_preference).performClick();
        Intent sections = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionIndexPreferenceActivity.class.getName(), sections.getComponent().getClassName());

        Switch theme = root.findViewById(R.id.darkmode_switch);
        theme.setChecked(!theme.isChecked());
        assertEquals(theme.isChecked(), activity.getSharedPreferences("gno_v7_preferences", Context.MODE_PRIVATE)
                .getBoolean("theme_switch", false));
    }

    // J10: Forex shows the served rates.
    @Test
    public void forexShowsRates() throws Exception {
        ForexFragment forex = new ForexFragment();
        show(forex);
        TextView usd = forex.requireView().findViewById(R.id.value1);
        waitFor(() -> "58.10".contentEquals(usd.getText()));
        assertEquals("58.10", usd.getText().toString());
    }

    // J10: the daily recap lists the stories of the hour's feed.
    @Test
    public void recapListsStories() throws Exception {
        DailyNotificationFragment recap = new DailyNotificationFragment();
        show(recap);
        androidx.recyclerview.widget.RecyclerView list = recap.requireView().findViewById(R.id.recyleview_daily_notification);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
