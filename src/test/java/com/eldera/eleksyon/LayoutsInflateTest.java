/*
 * Inflates every XML file in the app's layout directory through an app-themed activity's inflater,
 * then calls the static inflate method of every view-binding class and checks it yields a root
 * view. Problems are gathered into one list and reported in a single assertion at the end, so one
 * run names every broken layout. A failure whose cause chain ends in a missing class from
 * PENDING_CLASSES is recorded as skipped and printed instead. Both directories are relative paths,
 * so the test needs the module root as its working directory.
 */
package com.eldera.eleksyon;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of the app (src/main/res/layout) inflates in an app-themed FragmentActivity, and
 * every view-binding class in app.databinding finds its views in the layout it inflates.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Classes named in layouts whose source still waits in src/pending (or whose library is not on
     * the class path yet). A layout fails only through one of these missing classes is skipped.
     */
    private static final Set<String> PENDING_CLASSES = new TreeSet<>(Arrays.asList(
            "com.eldera.eleksyon.widgets.BottomNavigationWidget",
            "com.eldera.eleksyon.widgets.CustomTabLayout",
            "com.eldera.eleksyon.widgets.OtherPhotoWidget",
            "com.eldera.eleksyon.widgets.OtherStoryWidget",
            "com.eldera.eleksyon.widgets.OtherVideoWidget",
            "com.eldera.eleksyon.e25.search.widgets.SmartSearchAutoCompleteTextView",
            "com.eldera.eleksyon.customviews.pulltozoom.PullToZoomScrollViewEx",
            "com.eldera.eleksyon.fragments.MainFragment",
            "com.eldera.eleksyon.election2025.search.fragments.BulletedListFragment",
            "com.eldera.eleksyon.election2025.search.fragments.FilterByLocationFragment",
            "com.eldera.eleksyon.election2025.search.fragments.LocalResultsFooterFragment",
            "com.eldera.eleksyon.election2025.search.fragments.SmartSearchWidgetFragment",
            "com.dailymotion.player.android.sdk.ads.ima.AdControlsView",
            "com.dailymotion.player.android.sdk.ads.ima.DmImaVideoView",
            "com.daimajia.swipe.SwipeLayout",
            "com.google.android.gms.ads.admanager.AdManagerAdView"));

    /** Host with the app theme, so AppCompat and Material widgets inflate as in the app. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate, where AppCompat reads its theme
            // attributes; set afterwards, widgets would inflate against the default theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Only create() is run; inflation needs a themed context, not a started or resumed
        // activity.
        activity = Robolectric.buildActivity(HostActivity.class).create().get();
    }

    @Test
    public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
        List<String> failures = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        LayoutInflater inflater = activity.getLayoutInflater();

        // listFiles returns null when the path is not a directory, which the next assertion turns
        // into a plain failure.
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue("no layouts found", files != null && files.length > 0);
        // listFiles gives no order, so sorting keeps the failure list stable from run to run.
        Arrays.sort(files);
        for (File file : files) {
            // Only a trailing ".xml" is removed, so "main.xml" becomes "main", the name of the
            // generated R.layout field.
            String name = file.getName().replaceFirst("\\.xml$", "");
            Field field;
            try {
                // A file with no matching R.layout field becomes a failure entry rather than an
                // exception that would end the loop.
                field = R.layout.class.getField(name);
            } catch (NoSuchFieldException e) {
                failures.add(name + ": not in R.layout");
                continue;
            }
            // R.layout fields are static, so the receiver is null.
            int id = field.getInt(null);
            try {
                // attach to a parent, so a <merge> root inflates as well
                ViewGroup parent = new FrameLayout(activity);
                // A <merge> root can only inflate into a parent with attachToRoot true; otherwise
                // the inflater throws.
                inflater.inflate(id, parent, true);
                if (parent.getChildCount() == 0) {
                    failures.add(name + ": inflated no view");
                }
            } catch (RuntimeException e) {
                // Inflation wraps class-loading errors, so pendingClass searches the whole cause
                // chain, not just e.
                String pending = pendingClass(e);
                if (pending != null) {
                    skipped.add(name + " (" + pending + ")");
                } else {
                    failures.add(name + ": " + describe(e));
                }
            }
        }

        // Binding classes are found by their source file names and then loaded by name; a missing
        // class or inflate method is not caught here and fails the test at once.
        File[] bindings = new File("src/main/java/app/databinding").listFiles();
        assertTrue("no binding classes found", bindings != null && bindings.length > 0);
        Arrays.sort(bindings);
        for (File file : bindings) {
            String cls = "app.databinding." + file.getName().replaceFirst("\\.java$", "");
            Method inflate = Class.forName(cls).getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class);
            try {
                // Method.invoke wraps anything thrown inside inflate in InvocationTargetException,
                // so the real cause is the one examined below.
                Object binding = inflate.invoke(null, inflater, new FrameLayout(activity), false);
                // getRoot is looked up on the binding's runtime class, since each binding class
                // declares its own.
                Object root = binding.getClass().getMethod("getRoot").invoke(binding);
                if (root == null) {
                    failures.add(cls + ": null root");
                }
            } catch (InvocationTargetException e) {
                String pending = pendingClass(e.getCause());
                if (pending != null) {
                    skipped.add(cls + " (" + pending + ")");
                } else {
                    failures.add(cls + ": " + describe(e.getCause()));
                }
            }
        }

        if (!skipped.isEmpty()) {
            // Skipped entries are only printed; they never fail the test.
            System.out.println("LayoutsInflateTest skipped (pending classes): " + skipped);
        }
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The pending class whose absence caused the failure, or null if the cause is another. */
    private static String pendingClass(Throwable e) {
        // Walks the cause chain from e outward to its deepest cause; the first missing-class error
        // that names a pending class decides the result.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                // NoClassDefFoundError messages use slash-separated names, so
                // "com/daimajia/swipe/SwipeLayout" becomes "com.daimajia.swipe.SwipeLayout" and
                // matches the set; a null message becomes "null", which matches nothing.
                String missing = String.valueOf(t.getMessage()).replace('/', '.');
                for (String name : PENDING_CLASSES) {
                    // contains also matches a nested class such as "…SwipeLayout$Inner"; names are
                    // tried in the set's alphabetical order.
                    if (missing.contains(name)) {
                        return name;
                    }
                }
            }
        }
        return null;
    }

    private static String describe(Throwable e) {
        // Builds the outermost throwable first, then each cause after " <- ", giving for example
        // "InflateException: … <- ClassNotFoundException: …".
        StringBuilder sb = new StringBuilder(String.valueOf(e));
        for (Throwable t = e.getCause(); t != null; t = t.getCause()) {
            sb.append(" <- ").append(t);
        }
        return sb.toString();
    }
}
