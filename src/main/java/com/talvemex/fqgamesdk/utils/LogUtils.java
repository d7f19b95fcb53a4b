/*
 * Every public method is an alias that passes a fixed priority (debug, info or error) and a tag to
 * one filter, write; level is the only shared state, and setLogLevel may change it at any time.
 */
package com.talvemex.fqgamesdk.utils;

import android.util.Log;

/**
 * The SDK's log. Messages below the level set by setLogLevel (an android.util.Log priority, from
 * the fq_debug_level resource or the install referrer) are dropped; untagged ones go under TAG.
 */
public class LogUtils {
    private static final String TAG = "FQSDK_LOG";
    /**
     * Info by default, so the debug aliases print nothing until a lower level is set; example: 3
     * (Log.DEBUG) lets them through, while 6 (Log.ERROR) leaves only errors.
     */
    private static int level = Log.INFO;

    public static void setLogLevel(String value) {
        try {
            level = Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            Log.w(TAG, "log level not a number: " + value);
        }
    }

    private static void write(int priority, String tag, String msg) {
        if (priority >= level) {
            // String.valueOf lets a null message print as the text null.
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) { write(Log.DEBUG, tag, msg); }

    public static void debug(String tag, String msg) { write(Log.DEBUG, tag, msg); }

    public static void logDebug(String tag, String msg) { write(Log.DEBUG, tag, msg); }

    public static void log(String msg) { write(Log.DEBUG, TAG, msg); }

    public static void log(String tag, String msg) { write(Log.DEBUG, tag, msg); }

    public static void print(String msg) { write(Log.DEBUG, TAG, msg); }

    public static void i(String msg) { write(Log.INFO, TAG, msg); }

    public static void i(String tag, String msg) { write(Log.INFO, tag, msg); }

    public static void info(String tag, String msg) { write(Log.INFO, tag, msg); }

    public static void logInfo(String tag, String msg) { write(Log.INFO, tag, msg); }

    public static void e(String msg) { write(Log.ERROR, TAG, msg); }

    public static void error(String msg) { write(Log.ERROR, TAG, msg); }

    public static void error(String tag, String msg) { write(Log.ERROR, tag, msg); }

    public static void logError(String tag, String msg) { write(Log.ERROR, tag, msg); }

    public static void printError(String msg) { write(Log.ERROR, TAG, msg); }
}
