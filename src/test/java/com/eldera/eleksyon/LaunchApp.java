package com.eldera.eleksyon;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app in Robolectric as Android would (README.md, "Start the app"):
 *   mvn -q -B test-compile exec:exec@launch -Dlaunch.args="[start|broadcast|startservice] [-n CLASS]
 *       [-a ACTION] [-d URI] [--es K V] [--ez K true] [--ei K 1] [--el K 1] [--content DIR] [--wait SECONDS]"
 * A plain main() cannot set up Robolectric's sandbox, so it runs LaunchAppRun through JUnitCore.
 */
public final class LaunchApp {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("launch.args", String.join(" ", args));
        Result r = JUnitCore.runClasses(LaunchAppRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getException() instanceof AssertionError ? f.getMessage() : f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "launch finished" : "launch FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
