package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.SplashActivity;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubserver.ContentServer;

/** The app started as the launcher starts it (splash, then main), driven as a user drives it (J19 tests). */
public final class AppStart {
    public static final File FEEDS = new File(System.getProperty("stubserver.content", "stubs/content"));

    private AppStart() {
    }

    /** A device on the internet; endless animations (the live dot) wait for the clock. */
    public static void online(Application app) {
        // The manifest's normal permissions, which a device grants when the app is installed.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ShadowChoreographer.setPaused(true);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // Android creates the manifest's providers at process start; Robolectric only on request.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.eldera.eleksyon.com.squareup.picasso");
    }

    /** Launcher -> splash -> the MainActivity the splash opens, set up and resumed. */
    public static ActivityController<MainActivity> fromLauncher(Application app) throws Exception {
        ContentServer.start(FEEDS);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            run(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // As Android moves from one screen to the next: the splash pauses, main comes up, the
        // splash stops (and goes, as it finished itself).
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop();
        if (splash.get().isFinishing()) splash.destroy();
        run(10);
        return main;
    }

    /** Runs the main looper (and its clock) while network answers arrive on their threads. */
    public static void run(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Runs the app until done holds (at most 30 s). */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) return true;
            run(1);
        }
        return done.getAsBoolean();
    }

    /** Taps the Compose element that shows this text (its nearest clickable parent); false if none. */
    public static boolean tapText(View root, String text) {
        for (SemanticsNode n : semanticsRoots(root)) {
            SemanticsNode hit = find(n, text);
            for (SemanticsNode p = hit; p != null; p = p.getParent()) {
                if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<Function0<Boolean>> click =
                            p.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    click.getAction().invoke();
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts shown (TextViews and Compose text). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) out.add(t.getText().toString());
        for (SemanticsNode n : semanticsRoots(root)) collect(n, out);
        return out;
    }

    /** The shown views of a type under root, also those Compose hosts. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        walk(root, type, out);
        return out;
    }

    private static <T extends View> void walk(View v, Class<T> type, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static List<SemanticsNode> semanticsRoots(View root) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View v : views(root, View.class)) {
            if (v instanceof RootForTest) out.add(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        return out;
    }

    private static SemanticsNode find(SemanticsNode n, String text) {
        List<String> own = new ArrayList<>();
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) own.add(s.getText());
        }
        if (own.contains(text)) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode hit = find(c, text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static void collect(SemanticsNode n, List<String> out) {
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        for (SemanticsNode c : n.getChildren()) collect(c, out);
    }
}
