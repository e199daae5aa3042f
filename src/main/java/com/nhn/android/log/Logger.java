package com.nhn.android.log;

import android.util.Log;

/**
 * Static log facade of the older libraries. Messages go to the strategy when one is set, else to
 * android.util.Log; debug-level output is written only while debug is on.
 */
public class Logger {

    private static ILoggerStrategy strategy;
    private static boolean debug = false;

    public static void setStrategy(ILoggerStrategy value) {
        strategy = value;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void debug(String tag, String message) {
        if (!debug) return;
        if (strategy != null) strategy.debug(tag, message);
        else Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        if (strategy != null) strategy.info(tag, message);
        else Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        error(tag, String.valueOf(throwable), throwable);
    }

    public static void error(String tag, String message) {
        if (strategy != null) strategy.error(tag, message);
        else Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (strategy != null) strategy.error(tag, message, throwable);
        else Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logException(Throwable throwable) {
        error("Exception", String.valueOf(throwable), throwable);
    }
}
