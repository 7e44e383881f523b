/*
 * Opens the e25 election screens by component name under Robolectric and checks the flow from
 * splash to results home. setUp grants notifications and pauses the Choreographer. It reports an
 * internet-capable network whose NetworkInfo entries carry type names, and it starts ContentServer
 * on the shared feeds. Tests that need the election config clear EndpointResolver's config, open
 * the splash and wait until the config is set again. waitFor polls the main looper for up to 30 s.
 * texts joins the visible TextView texts under the container with "|", so results can be found and
 * ordered with indexOf. highlighted counts the rows tinted with the smart-search color.
 */
package com.eldera.eleksyon.e25.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.e25.search.widgets.SmartSearchAutoCompleteTextView;
import com.eldera.eleksyon.election2025.search.fragments.LocalResultHomeFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import app.config.EndpointResolver;
import app.election.ui.PartyListResultFragment;
import app.election.ui.SenatorialResultFragment;
import stubserver.ContentServer;

/**
 * The e25 election app shell, opened by name as `am start -n` would: the splash starts the
 * election config chain and hands over to the results home, whose burger menu switches races and
 * whose logo leads to the news app.
 */
@RunWith(RobolectricTestRunner.class)
// The election layouts stack their blocks one under the other: a tall screen shows them all.
@Config(qualifiers = "w360dp-h4000dp")
public class ElectionDisplayScreensTest {
    /**
     * Default feed folder, overridable by the stubserver.content property; no test here edits it.
     */
    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowChoreographer.setPaused(true);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // The networks name their type, as a device's do (Robolectric's default ones name none).
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Sets the private mTypeName by reflection: Wi-Fi networks get "WIFI" and every other
            // type gets "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Runs in every test's setup, after the network is shaped and before any screen is opened.
        ContentServer.start(FEEDS);
    }

    /** Builds the activity the manifest declares under that name, as the system would start it. */
    private Activity open(String name) throws Exception {
        // The intent carries only a component name, with no action or extras.
        Intent intent = new Intent().setComponent(new ComponentName(app, name));
        // Fails if the manifest does not declare the name, even when the class itself exists.
        assertNotNull(name, app.getPackageManager().resolveActivity(intent, 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // The class is loaded from the same name string, so an unknown name fails either at
        // resolution or in Class.forName.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void splashStartsConfigAndOpensHome() throws Exception {
        // Clearing the singleton's config first means the wait below passes only once this splash
        // has loaded a config, not on one left by an earlier test.
        EndpointResolver.INSTANCE.setConfig(null);
        Activity splash = open("com.eldera.eleksyon.e25.display.EleksyonSplashActivity");
        waitFor(() -> EndpointResolver.INSTANCE.getConfig() != null);
        assertNotNull(EndpointResolver.INSTANCE.getConfig());

        // Advances the looper 3000 ms so work posted for that span runs. The splash must then have
        // started the home screen and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(EleksyonHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsSenateThenPartyListAndLogoOpensNews() throws Exception {
        EleksyonHomeActivity home = (EleksyonHomeActivity) open("com.eldera.eleksyon.e25.display.EleksyonHomeActivity");
        // Waits for the last expected senator. indexOf then checks the order: "CRUZ, JOSE" must
        // come before "LIM, TONY" in the joined text.
        String all = waitForText(home, "LIM, TONY");
        assertTrue(all, all.indexOf("CRUZ, JOSE") < all.indexOf("LIM, TONY"));
        assertTrue(home.findViewById(R.id.underline_senate).getVisibility() == View.VISIBLE);

        // The burger shows the nav bar. Its party item must read "Party-List", and tapping it must
        // hide the bar again.
        home.findViewById(R.id.eleksyon_burger_button).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.eleksyon_navBar).getVisibility());
        assertEquals("Party-List", ((TextView) home.findViewById(R.id.burger_party)).getText().toString());
        home.findViewById(R.id.burger_party).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.eleksyon_navBar).getVisibility());
        // After the switch, the container holds PartyListResultFragment, no senate name is still
        // visible, and the underline moves to the party race.
        all = waitForText(home, "KABATAAN");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PartyListResultFragment);
        assertFalse(all, all.contains("LIM, TONY"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.underline_party).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.underline_senate).getVisibility());

        // A short tap on the draggable button opens the election web page over the results.
        View fab = home.findViewById(R.id.fab_eleksyon);
        // Down at (10,10) and up 50 ms later at (12,11): a movement of 2 and 1 pixels, which must
        // count as a tap rather than a drag and open fab_layout with the election page.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 12, 11, 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_layout).getVisibility());
        WebView page = home.findViewById(R.id.my_browser);
        assertEquals("https://www.newsnetwork.example/news/eleksyon2022/", shadowOf(page).getLastLoadedUrl());
        // The close button hides the web layout again.
        home.findViewById(R.id.close_fab).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.fab_layout).getVisibility());

        // The logo leaves the election screens: MainActivity starts and home finishes.
        home.findViewById(R.id.eleksyon_gno_logo).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /** A senator picked in the smart search opens the senate race on that senator's row; a picked town opens its local results. */
    @Test
    public void searchPicksOpenTheirRace() throws Exception {
        // The search reads its address from the election config, which the splash loads on the way in.
        EndpointResolver.INSTANCE.setConfig(null);
        Activity splash = open("com.eldera.eleksyon.e25.display.EleksyonSplashActivity");
        waitFor(() -> EndpointResolver.INSTANCE.getConfig() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Home is built from the intent the splash started, so it opens exactly as the splash
        // handed over.
        EleksyonHomeActivity home = Robolectric.buildActivity(EleksyonHomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        waitForText(home, "LIM, TONY");
        // Switches to the party list first, so the senator pick below must switch the race back to
        // senate.
        home.findViewById(R.id.eleksyon_burger_button).performClick();
        home.findViewById(R.id.burger_party).performClick();
        waitForText(home, "KABATAAN");

        SmartSearchAutoCompleteTextView field = home.findViewById(R.id.autoCompleteTextView);
        // The query is typed, then submitted with the search button. waitFor holds until the
        // suggestion popup is showing.
        field.setText("trinidad");
        home.findViewById(R.id.img_search).performClick();
        waitFor(() -> field.getPopupWindow().isShowing());
        // Suggestion 1 must be this senator. Picking it must open SenatorialResultFragment with
        // exactly one highlighted row and move the underline back to senate.
        assertEquals("REYES, ANA (BGO)", field.getSuggestion(1).getName());
        field.getPopupWindow().performItemClick(1);
        waitFor(() -> highlighted(home) > 0);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SenatorialResultFragment);
        assertEquals(1, highlighted(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.underline_senate).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.underline_party).getVisibility());

        // Same query again. This time suggestion 0 is picked, which must open
        // LocalResultHomeFragment, show "SALINAS, MARIA" and "30,000", and underline the province
        // tab.
        field.setText("trinidad");
        home.findViewById(R.id.img_search).performClick();
        waitFor(() -> field.getPopupWindow().isShowing());
        field.getPopupWindow().performItemClick(0);
        String all = waitForText(home, "SALINAS, MARIA");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocalResultHomeFragment);
        assertTrue(all, all.contains("30,000"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.underline_province).getVisibility());
    }

    /** How many result rows carry the smart-search highlight. */
    private static int highlighted(Activity activity) {
        // Collects every view with id hightlight_cell under the container, then counts those whose
        // background is a ColorDrawable of exactly the smart-search color. Any other background
        // counts as not highlighted.
        List<View> cells = new ArrayList<>();
        find(activity.findViewById(R.id.container), R.id.hightlight_cell, cells);
        int color = activity.getColor(R.color.smart_search_highlight);
        int n = 0;
        for (View cell : cells) {
            if (cell.getBackground() instanceof ColorDrawable && ((ColorDrawable) cell.getBackground()).getColor() == color) n++;
        }
        return n;
    }

    private static void find(View v, int id, List<View> out) {
        // A null root gives an empty list, so a missing container yields a count of 0.
        if (v == null) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static String waitForText(Activity activity, String wanted) {
        // The texts are read once more after the wait. If the wait timed out, the caller's later
        // assertions fail on that text.
        waitFor(() -> texts(activity).contains(wanted));
        return texts(activity);
    }

    private static String texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.findViewById(R.id.container), out);
        // The "|" separator keeps the texts apart, so callers can search for a name and compare
        // the positions of two names.
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        // Null or non-visible views end the walk. Only TextViews under the container are read;
        // nothing outside it counts.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Allows up to 30 s of wall time; each round advances the looper 100 ms and sleeps 30 ms. On
     * time out it returns without failing. An interrupt is rethrown unchecked, so waitFor declares
     * no exception.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
