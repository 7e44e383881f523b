/*
 * Drives MainActivity's news pager to the election page against a local content server and checks
 * what the election section shows and does: result order, footer and menu navigation, candidate
 * profiles, favourites, the offline page, the disclaimer popup, pull-to-refresh and the search
 * highlight broadcast. setUp puts the device online with named networks; each test then calls
 * openElectionTab, which starts the server, builds the activity and turns the pager. Feeds answer
 * on other threads, so checks after a tap or load go through waitFor or run, which advance the
 * paused main looper's clock and sleep real time in turn. Screen text is the visible TextViews
 * joined by "|", and order checks compare indexOf positions in that string.
 */
package app.election.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.fragments.MainFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import favorites.NewsPagerAdapter;
import stubserver.ContentServer;

/**
 * J12 from the home screen: MainActivity's news pager shows the election tab (type 13) as the
 * pager builds it, with the sample feeds of stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
// The election screens' layouts stack every block one under the other with no scrolling: a tall
// screen shows them all.
@Config(qualifiers = "w360dp-h4000dp")
public class ElectionNationalTest {
    /**
     * Folder the stub server serves; the stubserver.content system property overrides the relative
     * default, which resolves against the test run's working directory.
     */
    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by openElectionTab; every helper that reads it needs that call first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowChoreographer.setPaused(true); // endless animations (live dot) wait for the clock
        // Gives the active network the INTERNET capability, so code that checks
        // NetworkCapabilities sees a device online.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // The networks name their type, as a device's do (Robolectric's default ones name none).
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Reflection is used because NetworkInfo has no public setter for its type name; wifi
            // entries become "WIFI", all others "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Starts MainActivity and turns its news pager to the election tab, as the adapter builds it for type 13. */
    private void openElectionTab(File content) throws Exception {
        // Started before the activity is built, so the activity's first requests find the server.
        ContentServer.start(content);
        // setup() takes the activity through create, start and resume, so MainFragment is attached
        // when it is looked up next.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        ViewPager2 pager = home.getPager();
        NewsPagerAdapter adapter = (NewsPagerAdapter) pager.getAdapter();
        // waitFor does not fail on timeout; if the tabs never grow past two, the update below runs
        // on whatever tabs exist.
        waitFor(() -> adapter.getTabs().size() > 2); // the tabs are built after the mode fetch answers
        // Page 2 is where the test expects the type-13 tab after this update; the false argument
        // turns the page without a smooth scroll, so no animation has to wait on the paused
        // choreographer.
        adapter.updateTabs(Arrays.asList((short) 0, (short) 13));
        pager.setCurrentItem(2, false);
        // ViewPager2 creates its page fragments lazily, so this waits until the section exists and
        // has inflated the view that requireView in the helpers needs.
        waitFor(() -> section() != null && section().getView() != null);
    }

    /**
     * The pager's pages are child fragments of MainFragment; returns null until the election page
     * has been created, which the waitFor conditions tolerate.
     */
    private ElectionSectionFragment section() {
        for (Fragment f : ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment))
                .getChildFragmentManager().getFragments()) {
            if (f instanceof ElectionSectionFragment) return (ElectionSectionFragment) f;
        }
        return null;
    }

    /**
     * Fails at once if the id is not in the section's view; two rounds give 200 ms of looper time
     * for click handlers and fragment transactions, while slower loads are awaited by the caller.
     */
    private void tap(int id) {
        View v = section().requireView().findViewById(id);
        assertNotNull(v);
        v.performClick();
        run(2);
    }

    /**
     * Returns the joined text even when the wanted text never came, so the caller's assertion
     * prints the whole screen as its message.
     */
    private String waitForText(String wanted) {
        waitFor(() -> visibleTexts().contains(wanted));
        return visibleTexts();
    }

    /**
     * Falls back to the decor view while the section or its view is not there yet; two TextViews
     * "A" then "B" give "A|B".
     */
    private String visibleTexts() {
        View decor = main.getWindow().getDecorView();
        List<String> out = new ArrayList<>();
        collect(section() == null ? decor : section().getView() == null ? decor : section().requireView(), out);
        return String.join("|", out);
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree; the walk is depth-first in
     * child order, which the indexOf order checks rely on.
     */
    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Wall-clock deadline of 30 s; on timeout it returns silently, leaving failure to the caller's
     * assertions.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) run(1);
    }

    /**
     * idleFor moves the looper's fake clock 100 ms and runs the tasks that fall due; the 30 ms
     * sleep lets network threads post their answers for the next round.
     */
    private static void run(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Wrapped unchecked so the lambdas given to waitFor can call run without declaring
                // InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }

    /** The row of a result list whose name starts with the given text, or null. */
    private View resultRow(String name) {
        List<View> rows = new ArrayList<>();
        // Collects every name view, hidden ones included; isShown below drops those on hidden
        // pages or in views that are gone.
        find(section().requireView(), R.id.national_result_item_name, rows);
        for (View v : rows) {
            // A prefix match, so a surname alone finds the row whose text goes on with the first
            // name and party.
            if (v.isShown() && ((TextView) v).getText().toString().startsWith(name)) {
                View row = v;
                while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
                return row;
            }
        }
        return null;
    }

    /**
     * Unlike collect, this ignores visibility and also tests the starting view itself.
     */
    private static void find(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static int backgroundRes(View v) {
        // Robolectric's shadow drawable records the resource it was inflated from, which lets the
        // test compare backgrounds with R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private void setOnline(boolean online) {
        for (NetworkInfo info : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            // Only the legacy NetworkInfo states change; the capabilities from setUp keep
            // INTERNET, so only checks that read NetworkInfo see the device go offline.
            shadowOf(info).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** The footer opens the party-list ranking (with the config's party-list note) and the candidate list; national results lead to the full senate list. */
    @Test
    public void footerOpensPartyListCandidatesAndSenate() throws Exception {
        openElectionTab(FEEDS);
        // The senate results load first; tapping the footer before they arrive would test a
        // half-loaded screen.
        waitForText("CRUZ");
        tap(R.id.footer_party);
        String all = waitForText("KABATAAN");
        assertTrue(all, all.contains("Party-list groups hold a fifth of the House seats."));
        // Ranking order: the first group's index in the joined text must come before the second's.
        assertTrue(all, all.indexOf("KABATAAN") < all.indexOf("AGRI"));
        // The senate rows are gone, so the party-list view replaced the results rather than
        // stacking under them.
        assertFalse(all, all.contains("CRUZ"));

        tap(R.id.footer_candidates);
        // Candidate cards break each name over two lines, hence the newline in every expected
        // name.
        List<String> names = Arrays.asList("Santos,\nMaria", "Garcia,\nPedro", "Bautista,\nLea", "Tan,\nRico",
                "Reyes,\nAna", "Cruz,\nJose", "Lim,\nTony"); // three lists, three answers
        // The method reference is built each time the lambda runs, so the screen is read once per
        // check, not once per name.
        waitFor(() -> names.stream().allMatch(visibleTexts()::contains));
        all = visibleTexts();
        for (String name : names) assertTrue(all, all.contains(name));
        assertTrue(all, all.contains("Makabayan"));

        tap(R.id.eleksyon_burger_button); // the candidate list has no footer: the section's menu leads on
        tap(R.id.burger_president);
        waitForText("GARCIA");
        tap(R.id.national_result_senatorial_view_full_list);
        // Waits for the full senate list to take the section's container before reading its rows.
        waitFor(() -> section().getChildFragmentManager().findFragmentById(R.id.eleksyon_container) instanceof SenatorialResultFragment);
        all = waitForText("LIM, TONY");
        // The full list must keep vote order: the three names appear in this order in the joined
        // text.
        assertTrue(all, all.indexOf("Ana Reyes") < all.indexOf("CRUZ, JOSE") && all.indexOf("CRUZ, JOSE") < all.indexOf("LIM, TONY"));
    }

    /** A card of the candidate list opens that candidate's profile, whose link leads back to the list. */
    @Test
    public void candidateCardOpensProfile() throws Exception {
        openElectionTab(FEEDS);
        waitForText("CRUZ");
        tap(R.id.footer_candidates);
        waitForText("Cruz,\nJose");
        List<View> names = new ArrayList<>();
        find(section().requireView(), R.id.candidate_name, names);
        View card = null;
        for (View name : names) {
            // The clickable cell is a sibling of the name view, so it is found through the name's
            // parent; contentEquals compares the CharSequence without copying it to a String, and
            // if several cards match, the last one wins.
            if ("Cruz,\nJose".contentEquals(((TextView) name).getText())) card = ((View) name.getParent()).findViewById(R.id.candidate_cell);
        }
        assertNotNull(card);
        card.performClick();
        String all = waitForText("Jose Dela Cruz");
        assertTrue(all, all.contains("PEPE"));
        assertTrue(all, all.contains("Makabayan"));
        assertFalse(all, all.contains("Reyes,\nAna")); // the profile took the list's place

        tap(R.id.eleksyon_other_candidates);
        all = waitForText("Reyes,\nAna");
        assertFalse(all, all.contains("Jose Dela Cruz"));
    }

    /** A starred senator is kept in the favourites and shows starred again when the list is opened anew; un-starring asks first. */
    @Test
    public void starredCandidateStaysFavourite() throws Exception {
        openElectionTab(FEEDS);
        waitFor(() -> resultRow("CRUZ") != null);
        View star = resultRow("CRUZ").findViewById(R.id.national_favorite_button);
        assertEquals(R.drawable.e25_bookmark_unselected, backgroundRes(star));
        star.performClick();
        // The background changes with no looper round, so the click updates the star
        // synchronously.
        assertEquals(R.drawable.e25_bookmark_selected, backgroundRes(star));
        List<String> saved = new ArrayList<>();
        // A fresh FavoritesStore reads what was saved, which proves the star reached the store and
        // not just the view.
        for (app.candidate.Favorite f : new favorites.FavoritesStore(app).getFavorites()) saved.add(f.getCandidate().getName());
        assertEquals(Arrays.asList("CRUZ, JOSE (MKB)"), saved);

        // Reopening the senate list rebuilds the rows, so the stars below show saved state, not
        // the earlier view's.
        tap(R.id.footer_senate);
        waitFor(() -> resultRow("LIM") != null);
        assertEquals(R.drawable.e25_bookmark_selected, backgroundRes(resultRow("CRUZ").findViewById(R.id.national_favorite_button)));
        assertEquals(R.drawable.e25_bookmark_unselected, backgroundRes(resultRow("LIM").findViewById(R.id.national_favorite_button)));

        // Un-starring asks first; "Yes" drops it.
        View again = resultRow("CRUZ").findViewById(R.id.national_favorite_button);
        again.performClick();
        // The shadow keeps the most recently shown dialog, here the confirmation the star opened.
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // One round lets the dialog's answer take effect before the same star view is checked.
        run(1);
        assertEquals(R.drawable.e25_bookmark_unselected, backgroundRes(again));
        assertTrue(new favorites.FavoritesStore(app).getFavorites().isEmpty());
    }

    /** Offline the tab shows the no-internet page; "Try again" does nothing while offline and loads the results once online. */
    @Test
    public void offlineShowsNoInternetAndTryAgainLoadsResults() throws Exception {
        // Set before the tab opens, so the section's first load already finds no connection.
        setOnline(false);
        openElectionTab(FEEDS);
        waitFor(() -> main.findViewById(R.id.eleksyon_try_again_button) != null);
        View tryAgain = main.findViewById(R.id.eleksyon_try_again_button);
        assertNotNull(tryAgain);
        assertTrue(tryAgain.isShown());
        tryAgain.performClick();
        // Ten rounds give a second of looper time, long enough for a load to finish had the tap
        // started one.
        run(10);
        assertTrue(main.findViewById(R.id.eleksyon_try_again_button).isShown());
        assertFalse(visibleTexts().contains("CRUZ"));

        setOnline(true);
        main.findViewById(R.id.eleksyon_try_again_button).performClick();
        String all = waitForText("CRUZ");
        assertTrue(all, all.indexOf("Ana Reyes") < all.indexOf("CRUZ"));
        // After the results load, the try-again button is no longer in the window at all, not
        // merely hidden.
        assertTrue(main.findViewById(R.id.eleksyon_try_again_button) == null);
        // The search bar, fab and up button, hidden while offline, come back with the results.
        assertEquals(View.VISIBLE, section().requireView().findViewById(R.id.fab_eleksyon).getVisibility());
        assertEquals(View.VISIBLE, section().requireView().findViewById(R.id.up_button).getVisibility());
    }

    /** National results show the disclaimer until the reader ticks "don't show again" and closes it. */
    @Test
    public void disclaimerShowsUntilTicked() throws Exception {
        openElectionTab(FEEDS);
        waitForText("CRUZ");
        tap(R.id.footer_president);
        // The popup is read from the fragment's field and is null until the fragment has created
        // it.
        waitFor(() -> national() != null && national().disclaimerPopup != null);
        android.widget.PopupWindow popup = national().disclaimerPopup;
        assertTrue(popup.isShowing());
        TextView text = popup.getContentView().findViewById(R.id.eleksyon_disclaimer_text);
        // Compared exactly, so the text comes whole from the config feed.
        assertEquals("Partial, unofficial results as of 8:00 PM, May 12, 2025.", text.getText().toString());
        ((android.widget.CheckBox) popup.getContentView().findViewById(R.id.eleksyon_disclaimer_checkbox)).setChecked(true);
        popup.getContentView().findViewById(R.id.eleksyon_close_disclaimer).performClick();
        assertFalse(popup.isShowing());

        // Opening the presidential results again must not bring the popup back once the box was
        // ticked.
        tap(R.id.footer_president);
        waitForText("GARCIA");
        // Extra rounds give the popup time to appear had it been going to, so the null check below
        // is not just early.
        run(5);
        assertTrue(national().disclaimerPopup == null);
    }

    /** Once the disclaimer was shown, pull-to-refresh fills the presidential list again. */
    @Test
    public void presidentialListReloadsOnRefreshAfterDisclaimer() throws Exception {
        openElectionTab(FEEDS);
        waitForText("CRUZ");
        tap(R.id.footer_president);
        // needsReload false marks the first load done, so the refresh below starts from a filled
        // list.
        waitFor(() -> national() != null && national().disclaimerPopup != null && !national().needsReload);
        waitForText("GARCIA");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(national().refreshLayout, "mListener")).onRefresh();
        View decor = main.getWindow().getDecorView(); // lay out the skeletons before any answer arrives
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        // Checked before any looper round, so the refresh has emptied the list before its answer
        // arrives.
        assertFalse(visibleTexts().contains("GARCIA"));
        String all = waitForText("GARCIA");
        assertTrue(all, all.contains("GARCIA"));
    }

    /** The smart-search broadcast for a senator highlights that senator's row. */
    @Test
    public void senatorBroadcastHighlightsRow() throws Exception {
        openElectionTab(FEEDS);
        waitFor(() -> resultRow("LIM") != null);
        // Sent on the activity as the smart search sends it; the name extra carries the full
        // display form with the party.
        android.content.Intent go = new android.content.Intent("eleksyon.2022.go.toCandidateSenator");
        go.putExtra("candidateName", "LIM, TONY (IND)");
        main.sendBroadcast(go);
        // Eight rounds give 800 ms of looper time for the receiver to scroll to and mark the row.
        run(8);
        View cell = resultRow("LIM").findViewById(R.id.hightlight_cell);
        // The highlight is a plain colour drawable, so its colour is compared with the app's
        // highlight colour resource.
        assertEquals(main.getColor(R.color.smart_search_highlight),
                ((android.graphics.drawable.ColorDrawable) cell.getBackground()).getColor());
    }

    /**
     * Searches the section's child fragments; null while the national results are not among them.
     */
    private NationalResultsFragment national() {
        for (Fragment f : section().getChildFragmentManager().getFragments()) {
            if (f instanceof NationalResultsFragment) return (NationalResultsFragment) f;
        }
        return null;
    }
}
