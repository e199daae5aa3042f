/*
 * Static wrapper over android.util.Log for download code. Every overload passes its arguments to
 * the three-argument method of the same level. That method appends the throwable's stack trace to
 * the message when one is given and, if AudioPlatformDownloadConfiguration reports logging
 * enabled, writes the message prefixed with the calling thread's id. Overloads without a tag
 * argument log under the class's simple name.
 */
package com.naver.audio.download;

import android.util.Log;

import com.naver.audio.download.task.AudioPlatformDownloadConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DownloadLogger {

    /**
     * Resolves to "DownloadLogger" and is used by the overloads that take no tag.
     */
    private static final String tag = DownloadLogger.class.getSimpleName();

    public static void v(String message) {
        v(tag, message, null);
    }

    public static void v(String tag, String message) {
        v(tag, message, null);
    }

    public static void v(String tag, String message, Throwable e) {
        if (e != null) {
            message = appendStackTrace(message, e);
        }

        if (isLogEnabled()) {
            Log.v(tag, threadPrefix() + message);
        }
    }

    public static void d(String message) {
        d(tag, message, null);
    }

    public static void d(String tag, String message) {
        d(tag, message, null);
    }

    public static void d(String tag, String message, Throwable e) {
        if (e != null) {
            message = appendStackTrace(message, e);
        }

        if (isLogEnabled()) {
            Log.d(tag, threadPrefix() + message);
        }
    }

    public static void i(String message) {
        i(tag, message, null);
    }

    public static void i(String tag, String message) {
        i(tag, message, null);
    }

    /**
     * Only i, w and e have this (message, Throwable) form; for v and d, use the three-argument
     * version with a tag.
     */
    public static void i(String message, Throwable e) {
        i(tag, message, e);
    }

    public static void i(String tag, String message, Throwable e) {
        if (e != null) {
            message = appendStackTrace(message, e);
        }

        if (isLogEnabled()) {
            Log.i(tag, threadPrefix() + message);
        }
    }

    public static void w(String message) {
        w(tag, message, null);
    }

    public static void w(String tag, String message) {
        w(tag, message, null);
    }

    public static void w(String message, Throwable e) {
        w(tag, message, e);
    }

    public static void w(String tag, String message, Throwable e) {
        if (e != null) {
            message = appendStackTrace(message, e);
        }

        if (isLogEnabled()) {
            Log.w(tag, threadPrefix() + message);
        }
    }

    public static void e(String message) {
        e(tag, message, null);
    }

    public static void e(String tag, String message) {
        e(tag, message, null);
    }

    public static void e(String message, Throwable e) {
        e(tag, message, e);
    }

    public static void e(String tag, String message, Throwable e) {
        if (e != null) {
            message = appendStackTrace(message, e);
        }

        if (isLogEnabled()) {
            Log.e(tag, threadPrefix() + message);
        }
    }

    /**
     * For thread id 2 this gives "[2] ", which lets lines from different threads be told apart.
     */
    private static String threadPrefix() {
        return "[" + Thread.currentThread().getId() + "] ";
    }

    /**
     * Adds a newline, the full printStackTrace output including any causes, and a trailing
     * newline, so "failed" becomes "failed\njava.io.IOException...\n\tat ...\n\n".
     */
    private static String appendStackTrace(String message, Throwable e) {
        StringWriter stringWriter = new StringWriter();
        e.printStackTrace(new PrintWriter(stringWriter));
        message += "\n" + stringWriter.toString() + "\n";
        return message;
    }

    /**
     * Checked on every call, so the configured setting applies to each message when it is logged.
     */
    private static boolean isLogEnabled() {
        return AudioPlatformDownloadConfiguration.isLogEnabled();
    }
}
