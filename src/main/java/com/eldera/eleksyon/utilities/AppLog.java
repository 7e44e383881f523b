package com.eldera.eleksyon.utilities;

import android.util.Log;

/** * Class used for logging */

public class AppLog {

    /**
     * Every method below forwards straight to android.util.Log, so calls are not switched off by
     * this flag.
     */
    public static final boolean ENABLED = true;

    /* 
     * Send a VERBOSE log message.
     * @param tag Used to identify the source of a log message. 
     * @param msg The message you would like logged. 
     */

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    /* 
     * Send a DEBUG log message.
     * @param tag Used to identify the source of a log message. 
     * @param msg The message you would like logged. 
     */

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /* 
     * Send an INFO log message.
     * @param tag Used to identify the source of a log message. 
     * @param msg The message you would like logged. 
     */

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Log.wtf may end the process, depending on system settings, so it is kept apart from error.
     */
    public static void wtf(String tag, String msg) {
        Log.wtf(tag, msg);
    }

    /* 
     * Send an Error log message
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */

    public static void error(String tag, String msg) {
        // JsonParser uses this for routine traces, such as whole response bodies, not only for
        // failures.
        Log.e(tag, msg);
    }

    /* 
     * Send an Error log message
     * @param tag Used to identify the source of a log message.
     * @param msg The message you would like logged.
     */

    public static void errorWithException(String tag, String msg, Exception e) {
        // Logs the message followed by the stack trace of e.
        Log.e(tag, msg, e);
    }

    /* 
     * Send a WARNING log message.
     * @param tag Used to identify the source of a log message. 
     * @param msg The message you would like logged. 
     */

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
