/*
 * Hosts the election section fragment in a bare AppCompat activity under Robolectric and drives it
 * for tests. open starts the stub content server, adds the fragment and waits for its first
 * results. The returned object then taps views, picks spinner entries and reads shown text. Each
 * action ends by advancing the main looper, and each wait polls its condition while doing so,
 * since results arrive from the stub server off the main thread.
 */
package com.eldera.eleksyon.election2025.search.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.election.ui.ElectionSectionFragment;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubserver.ContentServer;

/**
 * The election tab (home tab 13) hosted as the news pager hosts it, with the sample feeds of
 * stubs/content; it opens on the senate results, whose footer leads to the other screens.
 */
final class ElectionTab {
    /**
     * The AppCompat theme is set before super.onCreate so it is in place when AppCompat builds the
     * activity's decor.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    final Host activity;

    private ElectionTab(Host activity) {
        this.activity = activity;
    }

    static ElectionTab open() throws Exception {
        ContentServer.start(new File(System.getProperty("stubserver.content", "stubs/content")));
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        // The networks name their type, as a device's do (Robolectric's default ones name none).
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // commitNow adds the fragment synchronously, so its views exist before the first wait.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ElectionSectionFragment.newInstance()).commitNow();
        ElectionTab tab = new ElectionTab(activity);
        // Returns once the opening results show; on timeout the wait ends silently and the test's
        // later assertions fail instead.
        tab.waitForText("CRUZ");
        return tab;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        run();
    }

    /** Taps the first shown text that reads exactly this. */
    void clickText(String text) {
        waitForText(text);
        View view = find(activity.getWindow().getDecorView(), text);
        view.performClick();
        run();
    }

    /** Taps the star of the row that shows this name. */
    void clickStarOf(String name) {
        waitForText(name);
        View row = find(activity.getWindow().getDecorView(), name);
        while (row.findViewById(com.eldera.eleksyon.R.id.img_star) == null) row = (View) row.getParent();
        row.findViewById(com.eldera.eleksyon.R.id.img_star).performClick();
        run();
    }

    private static View find(View v, String text) {
        // A view that is not visible hides its whole subtree; the search is depth-first and gives
        // the first match, or null.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the entry of a spinner once its list holds it, as a tap on the entry does. */
    void pick(int spinnerId, String entry) {
        Spinner spinner = activity.findViewById(spinnerId);
        // A match at position 0 does not end the wait, so the entry must appear at position 1 or
        // later.
        waitUntil(() -> indexOf(spinner, entry) > 0);
        spinner.setSelection(indexOf(spinner, entry));
        run();
    }

    private static int indexOf(Spinner spinner, String entry) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(spinner.getItemAtPosition(i))) return i;
        }
        return -1;
    }

    String waitForText(String wanted) {
        waitUntil(() -> texts().contains(wanted));
        return texts();
    }

    void waitUntil(BooleanSupplier done) {
        // Allows 30 s of wall-clock time; past it, or on interrupt, the method just returns and
        // the caller's own assertion reports the failure.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass advances the main looper 100 ms, then sleeps 30 ms of real time so
            // background loads can post back.
            run();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    void run() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The visible texts of the screen and of the dialogs on show, joined by "|". */
    String texts() {
        View decor = activity.getWindow().getDecorView();
        // The decor is measured and laid out on each call, 1080 px wide and up to 20000 px tall,
        // so newly shown views have bounds and long lists can lay out rows past one screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(decor, out);
        // Dialogs have their own windows; dismissed ones stay in the shadow's list, hence the
        // isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) collect(d.getWindow().getDecorView(), out);
        }
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
