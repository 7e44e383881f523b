/*
 * Starts the app from the launcher under Robolectric with Firebase Analytics logging made visible
 * under the "FA" tag, so recorded screen views can be read from the log. The test checks that
 * opening the app logs the Headlines screen view, then taps the NEWS tab and checks both the News
 * screen view and the view the Chartbeat Tracker recorded.
 */
package analytics2;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.ads.AppStart;
import com.chartbeat.androidsdk.Tracker;
import com.eldera.eleksyon.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J19: the screen names the app builds reach Firebase Analytics and Chartbeat. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppStart.online(app);
        // What `adb shell setprop log.tag.FA VERBOSE` does: Firebase Analytics logs what it records.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
    }

    /**
     * Reads the log afresh on each call, gathering the message of every "FA" entry so far.
     */
    private static List<String> firebaseLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) out.add(item.msg);
        return out;
    }

    @Test
    public void sectionTabSendsItsScreenView() throws Exception {
        MainActivity main = AppStart.fromLauncher(app).get();
        // The whole log is the failure message, so a miss shows what was logged instead.
        assertTrue(firebaseLog().toString(), firebaseLog().contains("Logging screen view with name, class: Headlines, MainActivity"));

        // The reader taps the NEWS tab of the home tab strip.
        View home = main.getWindow().getDecorView();
        for (TextView tab : AppStart.views(home, TextView.class)) {
            // The click goes to the label's parent, the view that takes the tab tap.
            if (tab.getText().toString().equals("NEWS")) ((View) tab.getParent()).performClick();
        }
        // The News checks run only after this, once the tab switch has had time to log.
        AppStart.run(5);
        assertTrue(firebaseLog().toString(), firebaseLog().contains("Logging screen view with name, class: News, MainActivity"));
        assertTrue(Tracker.getRecordedCalls().toString(),
                Tracker.getRecordedCalls().contains("trackView https://www.newsportal.example/news/topstories/ NEWS"));
    }
}
