/*
 * Robolectric test that the News toggle in section preferences controls the main activity's home
 * tab strip. Each round goes from the Discover More tab to the preferences activity, switches the
 * toggle, saves and returns. Both activities' lifecycles are driven by hand, because Robolectric
 * records started activities rather than launching them. Home tab captions are read from the view
 * tree and polled, since the strip updates only after the return.
 */
package com.eldera.eleksyon.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.favorites.AppConfig;
import app.fragments.SectionPreferenceFragment;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.SectionIndexPreferenceActivity;
import com.eldera.eleksyon.utilities.AppController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.ContentServer;

/** J11 -> J3: the sections chosen in Section preferences (opened from Discover More) are the home tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class, sdk = 35)
public class SectionPreferencesHomeTest {
    /**
     * Kept so chooseNews can stop the main activity and later restart and resume it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        ShadowChoreographer.setPaused(true); // endless animations (live dot) wait for the clock
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Polls for up to 30 s of wall-clock time, advancing the main looper 50 ms per pass; on
     * timeout it returns silently and the assertion after it fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The captions of the home tab strip, as shown. */
    private List<String> homeTabs() {
        List<String> out = new ArrayList<>();
        View strip = main.findViewById(R.id.main_fragment_frame).findViewById(R.id.tab_layout);
        collect(strip, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Any view with the caption id is cast to TextView; views elsewhere in the tree are
        // ignored.
        if (v.getId() == R.id.tab_button_caption) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Discover More -> Section preferences -> the News toggle -> Save, then back home. */
    private void chooseNews(boolean on) throws InterruptedException {
        main.setBottomNavTab(R.id.discover_more_layout_tab);
        // Lets the Discover More fragment attach before its view is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        main.getSupportFragmentManager().findFragmentById(R.id.container).requireView()
                .findViewById(R.id.section_preference).performClick();
        // Robolectric records the started activity instead of launching it, so the intent is taken
        // and the preferences activity is built from it below.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The main activity is paused and stopped as it would be when covered by another activity.
        controller.pause().stop();

        ActivityController<SectionIndexPreferenceActivity> prefs =
                Robolectric.buildActivity(SectionIndexPreferenceActivity.class, next).setup();
        SectionPreferenceFragment page = (SectionPreferenceFragment) prefs.get().getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // Toggle 1 is the one the test treats as News, section name index 1.
        page.getSectionToggle1().setChecked(on);
        // The caption tap saves the choice and finishes the preferences activity, as asserted
        // next.
        page.getCaptionView().performClick();
        assertTrue(prefs.get().isFinishing());
        prefs.pause().stop().destroy();

        // Restarting and resuming mirrors returning to the main activity, after which the strip is
        // expected to reflect the saved choice.
        controller.restart().resume();
        main.setBottomNavTab(R.id.home_layout_tab);
    }

    @Test
    public void turningNewsOffDropsItsHomeTabAndOnBringsItBack() throws Exception {
        String news = AppConfig.INSTANCE.getSectionNames()[1];
        waitFor(() -> homeTabs().contains(news));
        assertTrue(homeTabs().toString(), homeTabs().contains(news));
        // The sample config's eleksyon_mode is "0": no election tab.
        assertFalse(homeTabs().toString(), homeTabs().contains(AppConfig.INSTANCE.getSectionNames()[13]));

        chooseNews(false);
        // The non-empty check keeps the wait from passing on an empty strip seen mid-update;
        // section 2 must still be listed afterwards.
        waitFor(() -> !homeTabs().isEmpty() && !homeTabs().contains(news));
        assertFalse(homeTabs().toString(), homeTabs().contains(news));
        assertTrue(homeTabs().toString(), homeTabs().contains(AppConfig.INSTANCE.getSectionNames()[2]));

        chooseNews(true);
        waitFor(() -> homeTabs().contains(news));
        assertTrue(homeTabs().toString(), homeTabs().contains(news));
    }
}
