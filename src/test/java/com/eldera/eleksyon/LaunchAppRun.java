/*
 * Plays one launch the way a shell command would and then follows the screens it leads to. The
 * launch.args string is split into a verb and intent options, the stub server is started, and
 * connectivity is made to report internet. The intent is then delivered to receivers, a service,
 * or an activity. A loop of at most 20 rounds runs each screen's wait, answers permission prompts,
 * queues the activities that were started, saves a PNG and the visible text, and then moves to the
 * next queued activity or back to the screen below a finished one. The identity maps tie each
 * activity to the intent it came from and to the activity that started it, so results can go back.
 */
package com.eldera.eleksyon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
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
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.ContentServer;

/** Run by LaunchApp.main (not matched by surefire's *Test pattern); options in -Dlaunch.args. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchAppRun {
    /**
     * Application context of the Robolectric sandbox this test runs in.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * PNGs are written here, relative to the working directory.
     */
    private final File screens = new File("target/screens");
    /**
     * Incremented once per capture, so the file names sort in capture order.
     */
    private int shots;

    @Test
    public void launch() throws Exception {
        List<String> a = new ArrayList<>();
        // Splits the argument string into tokens: a double-quoted run, a single-quoted run, or any
        // run of non-spaces, with the quotes dropped. For example, --es title "Just In" gives
        // --es, title and Just In.
        Matcher m = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)").matcher(System.getProperty("launch.args", ""));
        while (m.find()) a.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
        // The verb is optional and is taken only from the first token; without it the intent is
        // started as an activity.
        String verb = !a.isEmpty() && a.get(0).matches("start|broadcast|startservice") ? a.remove(0) : "start";
        String content = System.getProperty("stubserver.content", "stubs/content");
        // Default time per screen before it is captured.
        long waitMs = 4000;
        boolean deny = false;
        Intent intent = new Intent();
        // Each option reads its values with ++i, so an option missing its value stops the run with
        // an index exception.
        for (int i = 0; i < a.size(); i++) {
            String o = a.get(i);
            switch (o) {
                case "-n": intent.setComponent(component(a.get(++i))); break;
                case "-a": intent.setAction(a.get(++i)); break;
                case "-d": intent.setData(Uri.parse(a.get(++i))); break;
                case "--es": intent.putExtra(a.get(++i), a.get(++i)); break;
                // parseBoolean gives true only for "true" in any case; any other value gives
                // false.
                case "--ez": intent.putExtra(a.get(++i), Boolean.parseBoolean(a.get(++i))); break;
                case "--ei": intent.putExtra(a.get(++i), Integer.parseInt(a.get(++i))); break;
                case "--el": intent.putExtra(a.get(++i), Long.parseLong(a.get(++i))); break;
                case "--content": content = a.get(++i); break;
                case "--deny": deny = true; break;
                // Seconds may be fractional: 2.5 becomes 2500 ms.
                case "--wait": waitMs = (long) (Double.parseDouble(a.get(++i)) * 1000); break;
                // LaunchApp prints only the message of an AssertionError, so this line is all the
                // user sees.
                default: throw new AssertionError("unknown launch option: " + o);
            }
        }
        // Started after parsing so that --content can choose the directory.
        ContentServer.start(new File(content));
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network reports the internet capability.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online); // a device on the internet
        // Each legacy NetworkInfo gets the type name WIFI if its type is Wi-Fi and MOBILE
        // otherwise, set through its private field.
        for (android.net.NetworkInfo info : cm.getAllNetworkInfo()) { // named as a device's are (Robolectric's name none)
            org.robolectric.util.ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // frames wait for the clock as on a device (an endless animation would otherwise never let idle() return)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Creates the output directory, and any missing parents, if it is absent.
        screens.mkdirs();
        Activity current = null;
        // Receivers come from the named component, or from the manifest's matching entries for an
        // implicit intent. Each is built with its no-argument constructor and called directly,
        // with no activity as the current screen.
        if (verb.equals("broadcast")) {
            List<String> receivers = new ArrayList<>();
            if (intent.getComponent() != null) receivers.add(intent.getComponent().getClassName());
            else for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) receivers.add(r.activityInfo.name);
            if (receivers.isEmpty()) throw new AssertionError("no receiver in the manifest for " + intent);
            for (String r : receivers) {
                System.out.println("broadcast " + intent + " -> " + r);
                ((BroadcastReceiver) load(r).getDeclaredConstructor().newInstance()).onReceive(app, intent);
            }
        } else if (verb.equals("startservice")) {
            startService(intent);
        } else {
            // Neither a component nor an action: the manifest's launcher activity is started, as
            // tapping the app icon would.
            if (intent.getComponent() == null && intent.getAction() == null) {
                Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (launcher == null) {
                    throw new AssertionError("no launcher activity in the manifest; name one with -n CLASS");
                }
                intent = launcher;
            }
            current = startActivity(intent);
        }
        // Identity maps are used because Intent and Activity keys must match by instance, not by
        // equals.
        java.util.Deque<Activity> below = new java.util.ArrayDeque<>(); // the screens under the current one
        java.util.Deque<Intent> pending = new java.util.ArrayDeque<>(); // activities started, not yet up
        java.util.Map<Object, Activity> starter = new java.util.IdentityHashMap<>(); // intent, then activity -> who started it
        java.util.Map<Activity, Intent> startedWith = new java.util.IdentityHashMap<>();
        // Each round captures one screen; 20 rounds bound a chain of screens that keep starting
        // others.
        for (int screen = 0; screen < 20; screen++) {
            // the screen runs its whole wait before it is captured; what it starts comes up after that
            for (long end = System.currentTimeMillis() + waitMs; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50); // lets network answers arrive on their threads
                Intent started;
                while ((started = shadowOf(app).getNextStartedService()) != null) startService(started);
                while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                    // A permission prompt is answered in place and never becomes a screen; every
                    // other start waits in the queue, tagged with its starter.
                    if (PERMISSION_PROMPT.equals(started.getAction())) {
                        answerPermissions(current, started, deny);
                    } else {
                        pending.add(started);
                        starter.put(started, current);
                    }
                }
            }
            // The current screen is captured first, then each dialog still showing.
            if (current != null) show(current.getClass().getSimpleName(), current.getWindow());
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) show("dialog", d.getWindow());
            }
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // Only one queued activity is followed per round; the rest stay queued for later
            // rounds.
            Intent next = pending.poll();
            if (next != null && next.getComponent() == null && app.getPackageManager().resolveActivity(next, 0) == null) {
                // a screen of the system (e.g. a settings page), not of the app
                System.out.println("system screen, not followed: " + next);
                break;
            }
            // Starts a copy because startActivity may set a class name on the intent it gets; the
            // queued instance stays unchanged as the key in startedWith and starter.
            if (next != null) {
                if (current != null) below.push(current);
                current = startActivity(new Intent(next));
                startedWith.put(current, next);
                // The new screen's starter is whoever started its intent.
                starter.put(current, starter.get(next));
            } else if (current != null && current.isFinishing() && !below.isEmpty()) {
                // it finished: its result goes to the screen that started it, and the screen below comes back
                Activity done = current;
                // The result goes to the recorded starter, together with the original intent so
                // the caller can match it.
                Activity caller = starter.get(done);
                if (caller != null) {
                    try {
                        shadowOf(caller).receiveResult(startedWith.get(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (NullPointerException notForResult) {
                        // started without asking for a result
                    }
                }
                // Pops past screens that have also finished, but never pops the last one. For
                // example, with B finishing on top of A, A comes back.
                do current = below.pop(); while (current.isFinishing() && !below.isEmpty());
                System.out.println("finished " + done.getClass().getSimpleName() + ", back to " + current.getClass().getSimpleName());
            } else {
                break;
            }
        }
    }

    /**
     * The action of the intent Android uses to ask the user for runtime permissions.
     */
    private static final String PERMISSION_PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The system's permission prompt: the user allows (or, with --deny, refuses); the answer goes back as Android sends it. */
    private void answerPermissions(Activity asker, Intent prompt, boolean deny) {
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One result per requested name, all set to the same answer.
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
        // The app's permission state is changed as well, so later permission checks agree with the
        // answer.
        if (deny) shadowOf(app).denyPermissions(names);
        else shadowOf(app).grantPermissions(names);
        System.out.println("permission prompt " + java.util.Arrays.toString(names) + ": " + (deny ? "Don't allow" : "Allow"));
        // Returned to the asking screen as an activity result with the names and results extras,
        // in the same order as the request.
        shadowOf(asker).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /**
     * Parses pkg/cls, pkg/.Cls or a bare class name. pkg/.Foo becomes pkg.Foo. Without a slash,
     * indexOf gives -1, so the whole name is the class and the package is the app's.
     */
    private ComponentName component(String name) {
        String pkg = name.contains("/") ? name.substring(0, name.indexOf('/')) : app.getPackageName();
        String cls = name.substring(name.indexOf('/') + 1);
        return new ComponentName(pkg, cls.startsWith(".") ? pkg + cls : cls);
    }

    private Class<?> load(String name) throws ClassNotFoundException {
        // Loads and initializes the class through this test's loader, which is the sandbox's.
        return Class.forName(name, true, getClass().getClassLoader());
    }

    @SuppressWarnings("unchecked")
    private Activity startActivity(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r == null) throw new AssertionError("no activity for " + intent);
            intent.setClassName(app, r.activityInfo.name);
        }
        System.out.println("start " + intent);
        return Robolectric.buildActivity((Class<? extends Activity>) load(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo r = app.getPackageManager().resolveService(intent, 0);
            if (r == null) throw new AssertionError("no service for " + intent);
            intent.setClassName(app, r.serviceInfo.name);
        }
        System.out.println("start service " + intent);
        Robolectric.buildService((Class<? extends android.app.Service>) load(intent.getComponent().getClassName()), intent)
                .create().startCommand(0, 1);
    }

    /** Saves a PNG of the window and prints its visible text. */
    private void show(String name, android.view.Window window) throws Exception {
        // A window that has not been laid out has zero size, so no PNG is written; the name, for
        // example 03-dialog.png, still uses up a number.
        View root = window.getDecorView();
        File png = new File(screens, String.format("%02d-%s.png", ++shots, name));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // as the screen shows it: through the window's hardware renderer (Compose draws in layers)
            android.view.PixelCopy.request(window, bmp, result -> { }, new android.os.Handler(Looper.getMainLooper()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("screen " + shots + ": " + name + (png.exists() ? " -> " + png.getPath() : " (not laid out)"));
        // Visible text is printed even when no image could be taken, with continuation lines of
        // multi-line text indented.
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String t : texts) System.out.println("  | " + t.replace("\n", "\n  | "));
    }

    /**
     * Skips whole subtrees that are invisible or gone. It keeps non-empty TextView text and, for a
     * Compose root, reads the text from its unmerged semantics tree.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof RootForTest) semantics(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Pre-order walk that adds every Text entry a node carries before visiting its children.
     */
    private static void semantics(SemanticsNode n, List<String> out) {
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        for (SemanticsNode c : n.getChildren()) semantics(c, out);
    }
}
