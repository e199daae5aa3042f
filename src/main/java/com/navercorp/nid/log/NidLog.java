/*
 * Every write goes through the static enabled flag, which only init() sets and nothing clears. It
 * also goes through tag(), which puts the setPrefix prefix before the caller's tag.
 */
package com.navercorp.nid.log;

import android.util.Log;

/**
 * Log output of the login SDK: android.util.Log with the tag behind a common prefix.
 * Nothing is written before init().
 */
public final class NidLog {

    private static boolean enabled = false;
    private static String prefix = "";

    private NidLog() {
    }

    public static void init() {
        enabled = true;
    }

    public static void setPrefix(String value) {
        // For example, setPrefix("Nid") turns the tag "Login" into "Nid_Login"; null removes the
        // prefix.
        prefix = value == null ? "" : value + "_";
    }

    private static String tag(String tag) {
        return prefix + tag;
    }

    public static void d(String tag, String msg) {
        // String.valueOf passes a null message on as the text "null".
        if (enabled) Log.d(tag(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (enabled) Log.w(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, Throwable t) {
        if (enabled) Log.w(tag(tag), t);
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        // The message is the throwable's toString, followed by its stack trace.
        if (enabled) Log.e(tag(tag), String.valueOf(t), t);
    }
}
