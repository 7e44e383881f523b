package app.election.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubserver.ContentServer;

/** J12: the election tab, hosted as the news pager hosts it, shows the senate results of the sample feeds. */
@RunWith(RobolectricTestRunner.class)
public class ElectionSectionFragmentTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static String waitFor(AppCompatActivity activity, String wanted) throws InterruptedException {
        String all = "";
        long deadline = System.currentTimeMillis() + 15_000;
        while (!all.contains(wanted) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, 1080, decor.getMeasuredHeight());
            all = String.join("|", texts(decor, new ArrayList<>()));
        }
        return all;
    }

    /** The networks name their type, as a device's do (Robolectric's default ones name none). */
    static void namedNetworks(Context context) {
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
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ElectionSectionFragment.newInstance()).commitNow();
        String all = waitFor(activity, "CRUZ");
        System.out.println("election screen: " + all);
        assertTrue(all, all.contains("CRUZ"));
        assertTrue(all, all.indexOf("Ana Reyes") >= 0 && all.indexOf("Ana Reyes") < all.indexOf("CRUZ"));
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
        activity.findViewById(com.eldera.eleksyon.R.id.footer_vice).performClick();
        String all = waitFor(activity, "TAN, RICO");
        assertTrue(all, all.indexOf("Lea Bautista (LKS)") >= 0 && all.indexOf("Lea Bautista") < all.indexOf("TAN, RICO"));
    }
}
