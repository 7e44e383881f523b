/*
 * Hosts ElectionSectionFragment in a bare AppCompat activity, or reaches it through MainActivity's
 * home tabs, with a local content server, and checks what the election section renders and how it
 * survives recreation. Its waitFor advances the main looper 50 ms, sleeps 50 ms, then measures and
 * lays out the decor view 1080 px wide before reading texts, so RecyclerViews, which bind rows
 * during layout, have rows to read. Texts are the visible TextViews joined by "|", and ordering
 * checks compare indexOf positions. One test binds NationalResultsAdapter rows directly with no
 * server at all.
 */
package app.election.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;
import app.ads.AppStart;
import app.favorites.AppConfig;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import stubserver.ContentServer;

/** J12: the election tab, hosted as the news pager hosts it, shows the senate results of the sample feeds. */
@RunWith(RobolectricTestRunner.class)
public class ElectionSectionFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * AppCompatActivity needs an AppCompat theme before super.onCreate builds its views; the
     * NoActionBar variant leaves android.R.id.content to the fragment.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    static List<String> texts(View v, List<String> out) {
        // Visibility is checked only on the TextView itself, so children of a hidden ViewGroup are
        // still read.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static String waitFor(AppCompatActivity activity, String wanted) throws InterruptedException {
        String all = "";
        // Wall-clock deadline of 15 s; returns the last text read even if the wanted text never
        // appeared.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!all.contains(wanted) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            View decor = activity.getWindow().getDecorView();
            // AT_MOST 20000 lets the decor take its content's height, and layout uses that
            // measured height, so tall content is laid out rather than clipped.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, 1080, decor.getMeasuredHeight());
            all = String.join("|", texts(decor, new ArrayList<>()));
        }
        return all;
    }

    /** The networks name their type, as a device's do (Robolectric's default ones name none). */
    static void namedNetworks(Context context) {
        // Called after the activity is built here, so it renames the networks the shadow
        // ConnectivityManager holds at that point.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    @Test
    public void showsSenateResultsOrderedByVotes() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        namedNetworks(activity);
        // commitNow attaches the fragment synchronously, so waitFor starts from an attached
        // fragment.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ElectionSectionFragment.newInstance()).commitNow();
        String all = waitFor(activity, "CRUZ");
        System.out.println("election screen: " + all);
        assertTrue(all, all.contains("CRUZ"));
        // The >= 0 guard matters because an absent text gives -1, which would pass the order
        // check.
        assertTrue(all, all.indexOf("Ana Reyes") >= 0 && all.indexOf("Ana Reyes") < all.indexOf("CRUZ"));
    }

    /** After a rotation the restored senate and party lists load again instead of staying a skeleton or blank. */
    @Test
    public void resultsLoadAgainAfterRotation() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        namedNetworks(controller.get());
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ElectionSectionFragment.newInstance()).commitNow();
        waitFor(controller.get(), "CRUZ");
        // recreate destroys and rebuilds the activity; the fragment manager restores the section
        // from saved state instead of it being added again.
        controller.recreate();
        String all = waitFor(controller.get(), "CRUZ");
        assertTrue(all, all.contains("CRUZ"));

        // The second round of recreation checks that the restored party list loads too, not only
        // the senate list.
        controller.get().findViewById(R.id.footer_party).performClick();
        waitFor(controller.get(), "KABATAAN");
        controller.recreate();
        all = waitFor(controller.get(), "KABATAAN");
        assertTrue(all, all.contains("KABATAAN"));
    }

    /** Senate rows bound out of order, as when scrolling back up, keep the shared rank of a tie: 100, 90, 90, 80 read 1, 2, 2, 4. */
    @Test
    public void tiedSenatorKeepsItsRankWhenScrolledBackTo() throws Exception {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        JSONArray results = new JSONArray();
        for (int votes : new int[] {100, 90, 90, 80}) {
            // Names are N plus the vote count, so four rows with 100, 90, 90 and 80 votes give
            // N100, N90, N90 and N80.
            results.put(new JSONObject().put("name", "N" + votes).put("party", "|P").put("vote_count", votes));
        }
        NationalResultsAdapter adapter = new NationalResultsAdapter(null, results, activity, new JSONArray(), "", 360);
        NationalResultsAdapter.ResultViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding the last row first and then position 2 mimics scrolling back up; position 2 has
        // 90 votes, tied with position 1, so it must read 2 and not 3.
        adapter.onBindViewHolder(row, 3);
        adapter.onBindViewHolder(row, 2);
        assertEquals("2", row.ballNumberView.getText().toString());
    }

    /** With the config's eleksyon_mode "1" the home strip gains the election tab, which opens the results. */
    @Test
    public void modeOneAddsTheElectionTabToHome() throws Exception {
        // The sample tree is copied into a temporary folder so the config edit below leaves the
        // shared feeds unchanged; FOLLOW_LINKS copies linked folders as their content.
        File feeds = tmp.newFolder("feeds");
        File samples = new File(System.getProperty("stubserver.content", "stubs/content"));
        try (Stream<Path> files = Files.walk(samples.toPath(), java.nio.file.FileVisitOption.FOLLOW_LINKS)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path copy = feeds.toPath().resolve(samples.toPath().relativize(f));
                Files.createDirectories(copy.getParent());
                Files.copy(f, copy);
            }
        }
        Path config = feeds.toPath().resolve("data.contenthub.example/site_contents/specialconfig.json.gz");
        // If the exact mode text is absent, replace changes nothing, the mode stays as it was and
        // the tab wait below fails.
        Files.writeString(config, Files.readString(config).replace("\"eleksyon_mode\": \"0\"", "\"eleksyon_mode\": \"1\""));
        ContentServer.start(feeds);
        AppStart.online(ApplicationProvider.getApplicationContext());
        namedNetworks(ApplicationProvider.getApplicationContext());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(com.eldera.eleksyon.R.id.main_fragment_frame);
        // Index 13 gives the caption of section type 13, the one the tab should show.
        String election = AppConfig.INSTANCE.getSectionNames()[13];
        View tab = null;
        // Up to 300 rounds of 50 ms looper time and 20 ms sleep while the config fetch answers and
        // the tab strip is rebuilt.
        for (int i = 0; i < 300 && tab == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            for (TextView caption : captions(home, new ArrayList<>())) {
                if (caption.getText().toString().equals(election)) tab = caption;
            }
        }
        assertNotNull("no election tab", tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        String all = waitFor(main, "CRUZ");
        assertTrue(all, all.contains("CRUZ"));
    }

    static List<TextView> captions(View v, List<TextView> out) {
        // Matched by id alone, with no visibility check.
        if (v.getId() == com.eldera.eleksyon.R.id.tab_button_caption) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) captions(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** J13: the footer's Vice tab swaps in the national results, whose vice-president rows lead by votes. */
    @Test
    public void footerOpensVicePresidentResults() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        namedNetworks(activity);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ElectionSectionFragment.newInstance()).commitNow();
        waitFor(activity, "CRUZ");
        // The footer's vice-president tab swaps in the national results.
        activity.findViewById(com.eldera.eleksyon.R.id.footer_vice).performClick();
        String all = waitFor(activity, "TAN, RICO");
        // Both the >= 0 guard and the order matter: -1 for a missing leader would pass the order
        // check alone.
        assertTrue(all, all.indexOf("Lea Bautista (LKS)") >= 0 && all.indexOf("Lea Bautista") < all.indexOf("TAN, RICO"));
    }
}
