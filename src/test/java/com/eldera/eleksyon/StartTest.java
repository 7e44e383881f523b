package com.eldera.eleksyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubserver.ContentServer;

/** J1 start (splash, special config, update check, what's new) and J2 the Headlines tab. */
@RunWith(RobolectricTestRunner.class)
// Open: in one JVM only the first started MainActivity recomposes its Compose content after the
// feeds answer (later ones keep their first composition), so the Headlines check runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    private static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowChoreographer.setPaused(true); // endless animations (live dot) wait for the clock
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
    }

    @Test
    public void launcherOpensMainWhenConfigFetchFails() throws Exception {
        assertNotNull(startFromLauncher(tmp.newFolder("empty")));
    }

    @Test
    public void aHomeShowsHeadlinesFromFeeds() throws Exception {
        MainActivity main = startFromLauncher(FEEDS);
        List<String> texts = texts(main.getWindow().getDecorView());
        for (int i = 0; i < 100 && !texts.contains("Just In one"); i++) { // the feeds answer on their own threads
            run(1);
            texts = texts(main.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.contains("Just In one"));
        assertTrue(texts.toString(), texts.contains("Just In two"));
    }

    @Test
    public void configAskingForWhatsNewShowsWhatsNewDialog() throws Exception {
        File dir = feeds("{\"current_android_ver\":\"9.0.0\",\"android_forced_update\":\"0\","
                + "\"whats_new_android\":\"Faster results\"}");
        startFromLauncher(dir);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Faster results"));
    }

    @Test
    public void newerForcedVersionShowsForcedUpdateDialog() throws Exception {
        File dir = feeds("{\"current_android_ver\":\"9.0.0\",\"android_forced_update\":\"1\","
                + "\"whats_new_android\":\"Please update\"}");
        startFromLauncher(dir);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Please update"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void offlineHeadlinesShowsNoInternetView() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity main = startFromLauncher(FEEDS);
        assertNotNull(main.findViewById(R.id.try_again_button));
        assertTrue(!texts(main.getWindow().getDecorView()).contains("Just In one"));
    }

    /** Feeds with the given special config for both the splash and the update check. */
    private File feeds(String config) throws Exception {
        File dir = tmp.newFolder("feeds");
        for (String path : new String[] {"news_contents", "contents"}) {
            File f = new File(dir, "data.newsportal.example/" + path + "/specialconfig.json.gz");
            f.getParentFile().mkdirs();
            Files.writeString(f.toPath(), config);
        }
        return dir;
    }

    private MainActivity startFromLauncher(File content) throws Exception {
        ContentServer.start(content);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            run(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(40);
        return main;
    }

    /** Runs the main looper while network answers arrive on their threads. */
    private static void run(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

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
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof RootForTest) semantics(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void semantics(SemanticsNode n, List<String> out) {
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        for (SemanticsNode c : n.getChildren()) semantics(c, out);
    }
}
