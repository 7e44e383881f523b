/*
 * Drives the news app's start and its Headlines tab under Robolectric against ContentServer.
 * startFromLauncher starts the server on a feed folder and runs the launcher's SplashActivity. It
 * pumps the main looper until the splash starts an activity, then builds that MainActivity and
 * runs it a while longer. Feed answers arrive on other threads, so run, waitFor and the
 * collect/semantics walkers poll both the window's View texts and its Compose semantics texts.
 * setUp resets shared state before each test: notification permission, a paused Choreographer,
 * Compose's dispatcher flags and an internet-capable network. Tests then vary the feed folder or
 * the network, or tap Compose nodes through click().
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import app.content.ContentDeclaration;
import com.eldera.eleksyon.dailymotion.service.IpDetectorService;
import com.eldera.eleksyon.utilities.SharedListStore;
import com.eldera.selritia.SelriTiaActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import kotlin.coroutines.ContinuationInterceptor;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
import stubserver.ContentServer;

/** J1 start (splash, special config, update check, what's new) and J2 the Headlines tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Feed folder for the tests that need no edits. Tests that change feeds copy or write files
     * under tmp, so no test here modifies this folder.
     */
    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so an edited feed
     * folder never reaches the next test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // The app finds POST_NOTIFICATIONS already held whenever it checks for it during the
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowChoreographer.setPaused(true); // endless animations (live dot) wait for the clock
        // Compose's main dispatcher is one per JVM: a dispatch or frame it asked for in an earlier test
        // went with that test's looper, and while it waits for it, it asks for no other (nothing
        // would recompose after the feeds answer).
        Object ui = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        // ReflectionHelpers sets these private fields by name, so the test fails at this point if
        // the dispatcher has no field with that name.
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
        // Both the capability and the active network come from Robolectric's ConnectivityManager
        // shadow. offlineHeadlinesShowsNoInternetView later clears the active NetworkInfo, which
        // this setup leaves untouched.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online); // a device on the internet
    }

    @Test
    public void launcherOpensMainWithBottomBar() throws Exception {
        MainActivity main = startFromLauncher(FEEDS);
        assertNotNull(main.findViewById(R.id.bottom_toolbar_actionbar));
        assertTrue(main.findViewById(R.id.main_fragment_frame).isShown());

        // The splash's country lookup is stored, so the next start looks nothing up.
        Intent lookup = shadowOf(app).getNextStartedService();
        // Services started during the start are queued in start order. The loop skips the others
        // until it reaches the IpDetectorService intent.
        while (!IpDetectorService.class.getName().equals(lookup.getComponent().getClassName())) {
            lookup = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services by itself. The test builds the service from
        // the captured intent and delivers one start command, with flags 0 and startId 1.
        Robolectric.buildService(IpDetectorService.class, lookup).create().startCommand(0, 1);
        SharedPreferences geo = app.getSharedPreferences(IpDetectorService.PREFS_NAME, 0);
        // Polls for at most 100 rounds of run(1) until the lookup has written the country. The
        // server's answer must give "PH".
        for (int i = 0; i < 100 && geo.getString(IpDetectorService.LOCATION_PREF_KEY, null) == null; i++) run(1);
        assertEquals("PH", geo.getString(IpDetectorService.LOCATION_PREF_KEY, null));
        // Drains the rest of the queue, so the null check below sees only what refreshLocation
        // starts.
        while (shadowOf(app).getNextStartedService() != null) { } // the other services the start asked for
        // With a country already stored, refreshLocation must start no service at all.
        IpDetectorService.Companion.refreshLocation(app);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void launcherOpensMainWhenConfigFetchFails() throws Exception {
        // The empty folder has no config file to serve. The splash must still hand over to
        // MainActivity, which startFromLauncher asserts.
        assertNotNull(startFromLauncher(tmp.newFolder("empty")));
    }

    @Test
    public void homeShowsHeadlinesFromFeeds() throws Exception {
        MainActivity main = startFromLauncher(FEEDS);
        // waitFor passes only when all five texts are on screen at the same time, in any order.
        waitFor(main, "Just In one", "Just In two", "Trending one", "Latest Video one", "Latest Photo one");
    }

    @Test
    public void tappingATrendingStoryOpensItsDetails() throws Exception {
        MainActivity main = startFromLauncher(FEEDS);
        waitFor(main, "Trending one");
        // The ComposeView's first child is the AndroidComposeView. It implements RootForTest and
        // provides the semantics tree that click() searches.
        View list = ((ViewGroup) main.findViewById(R.id.headline_compose_view)).getChildAt(0);
        assertTrue(click(((RootForTest) list).getSemanticsOwner().getUnmergedRootSemanticsNode(), "Trending one"));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsViewSectionActivity.class.getName(), details.getComponent().getClassName());
        // The intent carries only a position. The tapped item is read back from SharedListStore at
        // that position, so the tap must have filled the store with the list it was showing.
        ContentDeclaration tapped = SharedListStore.getInstance().getItems()
                .get(details.getIntExtra("content_position", -1));
        assertEquals("Trending one", tapped.getTitle());
        assertTrue(tapped.getLink(), tapped.getLink().startsWith("https://www.news-site.example/"));
    }

    /** A home headline that is a live blog opens the live blog of the story's id. */
    @Test
    public void tappingALiveBlogHeadlineOpensItsLiveBlog() throws Exception {
        File dir = tmp.newFolder("feeds");
        // Copies the whole feed tree into dir, links included as links. Files.walk lists each
        // directory before its contents, so Files.copy creates every directory before its files
        // arrive. The root itself already exists and is skipped.
        try (Stream<Path> files = Files.walk(FEEDS.toPath())) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path copy = dir.toPath().resolve(FEEDS.toPath().relativize(f).toString());
                if (!Files.isDirectory(copy)) Files.copy(f, copy, LinkOption.NOFOLLOW_LINKS);
            }
        }
        Path home = dir.toPath().resolve("data.portal.example/gno/widgets/headlines/home");
        // String.replace changes every occurrence in the home widget feed, so each object that
        // starts with the headline_article key gains content_type selritia and a selritia block.
        Files.writeString(home, Files.readString(home).replace("{\"headline_article\"",
                "{\"content_type\":\"selritia\",\"selritia\":{\"is_close_selritia\":0},\"headline_article\""));
        MainActivity main = startFromLauncher(dir);
        waitFor(main, "Widget headline story");
        View list = ((ViewGroup) main.findViewById(R.id.headline_compose_view)).getChildAt(0);
        assertTrue(click(((RootForTest) list).getSemanticsOwner().getUnmergedRootSemanticsNode(), "Widget headline story"));
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(SelriTiaActivity.class.getName(), live.getComponent().getClassName());
        // A missing extra would read as the default 0 and fail the comparison.
        assertEquals(111111, live.getIntExtra("selritia_id", 0));
    }

    @Test
    public void pullDownReloadsHeadlines() throws Exception {
        File dir = tmp.newFolder("feeds");
        // Only the just_in file is copied into the new folder.
        File justIn = new File(dir, "data.portal.example/gno/widgets/story_lists/just_in");
        justIn.getParentFile().mkdirs();
        Files.copy(new File(FEEDS, "data.portal.example/gno/widgets/story_lists/just_in").toPath(), justIn.toPath());
        // A relative symlink makes data2.portal.example resolve to the same directory. Requests
        // under either host name therefore read the one just_in file that is edited below.
        Files.createSymbolicLink(new File(dir, "data2.portal.example").toPath(), Paths.get("data.portal.example"));
        MainActivity main = startFromLauncher(dir);
        waitFor(main, "Just In one");
        // The file is edited after the first load, so the reloaded list can be told apart from the
        // earlier one by its changed title.
        Files.writeString(justIn.toPath(), Files.readString(justIn.toPath()).replace("Just In one", "Just In fresh"));
        View list = main.findViewById(R.id.headline_compose_view);
        // All events share one downTime t. Each move advances eventTime by 16 ms and idles the
        // looper by the same amount, like frames of a real drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Twenty moves, from y=40 to y=420 in 20-pixel steps, drag the finger 400 pixels below the
        // down point at y=20.
        for (int y = 40; y <= 420; y += 20) { // a finger pulls the list down from its top
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, 100, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Lifting at the last move's position releases the pull. waitFor then watches for the
        // reloaded title.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 100, 420, 0));
        waitFor(main, "Just In fresh");
    }

    @Test
    public void configAskingForWhatsNewShowsWhatsNewDialog() throws Exception {
        // The config names version "9.0.0" with forced update "0". The test expects its whats_new
        // text inside a dialog that is showing.
        File dir = feeds("{\"current_android_ver\":\"9.0.0\",\"android_forced_update\":\"0\","
                + "\"whats_new_android\":\"Faster results\"}");
        startFromLauncher(dir);
        // dialogTexts is read twice: once to build the failure message, which lists every showing
        // dialog's text, and once for the check itself.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Faster results"));
    }

    @Test
    public void newerForcedVersionShowsForcedUpdateDialog() throws Exception {
        // Same config shape with android_forced_update "1". The latest dialog must still be
        // showing after startFromLauncher's extra running time, not merely have been shown once.
        File dir = feeds("{\"current_android_ver\":\"9.0.0\",\"android_forced_update\":\"1\","
                + "\"whats_new_android\":\"Please update\"}");
        startFromLauncher(dir);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Please update"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void offlineHeadlinesShowsNoInternetView() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active NetworkInfo is kept so it can be restored later. Only the active info is
        // cleared; the NetworkCapabilities from setUp stay in place.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = startFromLauncher(FEEDS);
        assertNotNull(main.findViewById(R.id.try_again_button));
        // Reads the whole decor view, so no headline row may appear anywhere while offline.
        assertTrue(!texts(main.getWindow().getDecorView()).contains("Just In one"));
        shadowOf(cm).setActiveNetworkInfo(online); // back on the internet, the user taps Try again
        // The retry must load the feeds again and show the rows that were missing before.
        main.findViewById(R.id.try_again_button).performClick();
        waitFor(main, "Just In one");
    }

    /** Feeds with the given special config for both the splash and the update check. */
    private File feeds(String config) throws Exception {
        File dir = tmp.newFolder("feeds");
        // The same text goes to both paths. Each file holds uncompressed JSON under the .gz name.
        for (String path : new String[] {"news_contents", "contents"}) {
            File f = new File(dir, "data.newsportal.example/" + path + "/specialconfig.json.gz");
            f.getParentFile().mkdirs();
            Files.writeString(f.toPath(), config);
        }
        return dir;
    }

    private MainActivity startFromLauncher(File content) throws Exception {
        ContentServer.start(content);
        // Uses the launcher intent the manifest declares, so the start follows the same entry
        // point as a tap on the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = null;
        // Allows at most 200 rounds of run(1) for the splash to start its next activity. A null
        // result fails with "splash opened nothing".
        for (int i = 0; i < 200 && next == null; i++) {
            run(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the exact intent the splash sent, extras included. run(40)
        // then gives it 4 s of looper time and 2 s of real sleeps to start its loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(40);
        return main;
    }

    /** Waits until the window shows all the texts (the feeds answer on their own threads). */
    private static void waitFor(Activity activity, String... rows) throws InterruptedException {
        List<String> texts = texts(activity.getWindow().getDecorView());
        // Allows at most 100 rounds. The texts are collected again each round, because rows are
        // added and replaced as the feeds arrive. On failure, the message lists what was showing.
        for (int i = 0; i < 100 && !texts.containsAll(List.of(rows)); i++) {
            run(1);
            texts = texts(activity.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.containsAll(List.of(rows)));
    }

    /** Clicks the nearest clickable around the node showing the text, as a tap on it would. */
    private static boolean click(SemanticsNode n, String text) {
        // Depth-first search. A node whose Text list holds exactly this string climbs through its
        // ancestors to the first one with an OnClick action, and returns that action's result.
        // Otherwise its children are searched in order. Only exact equality matches, so a longer
        // text containing the string does not.
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                for (SemanticsNode p = n; s.getText().equals(text) && p != null; p = p.getParent()) {
                    if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        return p.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    }
                }
            }
        }
        for (SemanticsNode c : n.getChildren()) if (click(c, text)) return true;
        return false;
    }

    /** Runs the main looper while network answers arrive on their threads. */
    private static void run(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // idleFor moves the paused looper clock 100 ms and runs whatever falls due. The real
            // 50 ms sleep gives network threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * ShadowDialog keeps every dialog shown in this test, so only the ones still showing are read.
     */
    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view stops the walk for its whole subtree, so hidden rows never
        // count as shown.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // Compose content has no TextViews, so a RootForTest view contributes the texts of its
        // semantics tree. A view that is also a ViewGroup contributes its children as well.
        if (v instanceof RootForTest) semantics(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Walks the unmerged tree. Every node adds its own Text entries in tree order, and nothing is
     * merged into a parent.
     */
    private static void semantics(SemanticsNode n, List<String> out) {
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        for (SemanticsNode c : n.getChildren()) semantics(c, out);
    }
}
