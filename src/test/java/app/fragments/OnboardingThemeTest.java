/*
 * Drives the app's real activities under Robolectric against the content server started before
 * each test, and checks what reaches the screen. Every activity is built through start, which
 * records its controller so tearDown can close it after the test. waitFor advances the main looper
 * in small steps until a condition holds or 30 seconds pass, and page returns a child page of the
 * onboarding fragment only once that page has a view. The onboarding test turns the pager, then
 * follows the recorded intent into MainActivity and reads its tab captions through homeTabs and
 * collect. The theme test flips the dark mode switch and waits for the controller to hand back a
 * recreated activity.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.bookmark.LatestPhotoComposeViewKt;
import app.content.ContentDeclaration;
import app.favorites.AppConfig;
import app.fragments2.OnboardingFragment;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.NewOnboardingActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.utilities.AppController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.ContentServer;

/** J10: the onboarding pages (sections, notifications, skip to home) and the Discover More theme switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class, sdk = 35)
public class OnboardingThemeTest {

    /**
     * Holds every controller built by start, in build order; tearDown walks only this list, so an
     * activity built any other way is not closed here.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * setup takes the activity through create, start and resume before the test touches it; the
     * theme test passes a null intent and lets Robolectric supply the launch intent.
     */
    private <T extends android.app.Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    // The screens of a test end with it, so a theme change in another test reaches no leftover screen.
    @After
    public void tearDown() {
        // The calls follow the Android lifecycle order. In the theme test the controller already
        // points at the recreated activity, so that instance is the one destroyed.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    /**
     * The content directory comes from the stubserver.content system property and falls back to
     * stubs/content relative to the working directory.
     */
    @Before
    public void setUp() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        // Animations off, as on a test device: endless ones (live dot) end at once. The frames are not
        // paused, so a screen recreated for the new theme is drawn and attached again.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    /**
     * Checks done before each step, so a condition that already holds costs nothing. Each round
     * advances the main looper's clock by 50 ms and sleeps 20 ms of real time so work off the main
     * thread can post its results; three rounds cost about 150 ms simulated and 60 ms real. After
     * 30 s it returns quietly and the caller's next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Returns the first child fragment of the given type that has a view, or null; the view check
     * means requireView on the result does not throw.
     */
    private static <T extends Fragment> T page(OnboardingFragment onboarding, Class<T> type) {
        for (Fragment f : onboarding.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * The search starts at tab_layout inside main_fragment_frame, so only the home screen's tab
     * bar is read.
     */
    private static List<String> homeTabs(MainActivity main) {
        List<String> out = new ArrayList<>();
        collect(main.findViewById(R.id.main_fragment_frame).findViewById(R.id.tab_layout), out);
        return out;
    }

    /**
     * Depth first: a view with the caption id is read as a TextView, then each ViewGroup's
     * children are visited by index, so captions come out in child order.
     */
    private static void collect(View v, List<String> out) {
        if (v.getId() == R.id.tab_button_caption) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    // Onboarding: the section page's Next saves the choice and turns to the notification page; Skip
    // opens the home screen, whose tabs follow the choice.
    @Test
    public void onboardingChoosesSectionsThenSkipsToHome() throws Exception {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), NewOnboardingActivity.class);
        NewOnboardingActivity activity = start(NewOnboardingActivity.class, start).get();
        OnboardingFragment onboarding = (OnboardingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // The section page becomes available only after the looper runs, so the test polls rather
        // than reading it at once.
        waitFor(() -> page(onboarding, SectionPreferenceFragment.class) != null);
        SectionPreferenceFragment sections = page(onboarding, SectionPreferenceFragment.class);
        // The assertions at the end expect this first toggle to stand for section name 1, which
        // must then be absent while name 2 stays.
        sections.getSectionToggle1().setChecked(false);
        sections.getCaptionView().performClick();

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Both conditions are needed: the pager index alone does not guarantee the second page has
        // a view for the requireView call below.
        waitFor(() -> pager.getCurrentItem() == 1 && page(onboarding, OnboardingTwoFragment.class) != null);
        assertEquals(1, pager.getCurrentItem());
        page(onboarding, OnboardingTwoFragment.class).requireView().findViewById(R.id.textview_skip).performClick();

        // Robolectric records the started intent instead of launching it; the test starts
        // MainActivity itself through start so tearDown closes it too.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MainActivity main = start(MainActivity.class, next).get();
        // The tabs may appear only after further looper work; the captions list is passed as the
        // assertion message so a failure prints what was found.
        waitFor(() -> homeTabs(main).contains(AppConfig.INSTANCE.getSectionNames()[2]));
        assertTrue(homeTabs(main).toString(), homeTabs(main).contains(AppConfig.INSTANCE.getSectionNames()[2]));
        assertFalse(homeTabs(main).toString(), homeTabs(main).contains(AppConfig.INSTANCE.getSectionNames()[1]));
    }

    // Discover More's dark mode switch turns the app to night mode: the home screen comes back dark.
    @Test
    public void themeSwitchRecreatesHomeInNightMode() throws Exception {
        ActivityController<MainActivity> controller = start(MainActivity.class, null);
        MainActivity main = controller.get();
        // The 100 ms idle lets the tab's fragment transaction commit before its view is read from
        // container.
        main.setBottomNavTab(R.id.discover_more_layout_tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        menu.findViewById(R.id.darkmode_switch).performClick();
        // A theme change recreates the activity, and the controller follows the recreation, so
        // get() returning another instance shows it happened.
        waitFor(() -> controller.get() != main);

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MainActivity recreated = controller.get();
        assertNotSame(main, recreated);
        // uiMode also carries the UI type bits, so only the bits under UI_MODE_NIGHT_MASK are
        // compared with UI_MODE_NIGHT_YES.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // A kicker without a colour of its own is drawn white on the dark home screen.
        assertEquals("#ffffff", LatestPhotoComposeViewKt.resolveKickerColor(new ContentDeclaration()));
    }
}
