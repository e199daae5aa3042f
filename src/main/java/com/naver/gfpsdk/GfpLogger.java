package com.naver.gfpsdk;

import android.util.Log;

import com.naver.gfpsdk.internal.util.StringUtils;

import java.util.Locale;

/**
 * GfpLogger is a logger for debugging purpose.
 *
 * <p>A wrapper for {@link Log}
 */
public final class GfpLogger {

    static final String GFP_LOG_TAG_PREFIX = "gfp_sdk_";

    /**
     * With the default DEBUG level, v() messages are dropped until the level is lowered to
     * VERBOSE.
     */
    static LogLevel logLevel = LogLevel.DEBUG;

    GfpLogger() {

    }

    static String formatTag(String tag) {
        // A blank or null tag gives just "gfp_sdk_", and "Banner" gives "gfp_sdk_Banner".
        return StringUtils.isBlank(tag) ? GFP_LOG_TAG_PREFIX : GFP_LOG_TAG_PREFIX + tag;
    }

    static String formatLog(String msg, Object... args) {
        // With no args, msg is returned as is, so a literal '%' in it is kept.
        if (args == null || args.length == 0) return msg;
        try {
            // Locale.US keeps number formatting the same on every device. A bad pattern or
            // mismatched args leave msg unformatted instead of throwing.
            msg = String.format(Locale.US, msg, args);
        } catch (Exception ignore) {
            // nop
        }
        return msg;
    }

    static Throwable getThrowableToLog(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        // A trailing Throwable is logged with its stack trace, and it still counts as a format
        // argument.
        Object lastArg = args[args.length - 1];
        if (!(lastArg instanceof Throwable)) {
            return null;
        }
        return (Throwable) lastArg;
    }

    /**
     * Send GfpLogger#LogLevel#VERBOSE messages.
     * <p>Minimum level that can be shown
     *
     * @param tag  the tag of the message
     * @param msg  the text of the message
     * @param args the format args
     */
    public static void v(String tag, String msg, Object... args) {
        // The tag and message are formatted before the level check, so this cost is paid even for
        // dropped messages.
        String formattedTag = formatTag(tag);
        String formattedMsg = formatLog(msg, args);
        Throwable throwableToLog = getThrowableToLog(args);
        // Levels use the android Log constants, which rise from VERBOSE to ASSERT. A message is
        // shown when the configured level is at or below its own.
        if (logLevel.value <= LogLevel.VERBOSE.value) {
            if (throwableToLog != null) {
                Log.v(formattedTag, formattedMsg, throwableToLog);
            } else {
                Log.v(formattedTag, formattedMsg);
            }
        }
    }

    /**
     * Send GfpLogger#LogLevel#DEBUG messages.
     * <p>Default level that can be shown
     *
     * @param tag  the tag of the message
     * @param msg  the text of the message
     * @param args the format args
     */
    public static void d(String tag, String msg, Object... args) {
        String formattedTag = formatTag(tag);
        String formattedMsg = formatLog(msg, args);
        Throwable throwableToLog = getThrowableToLog(args);
        if (logLevel.value <= LogLevel.DEBUG.value) {
            if (throwableToLog != null) {
                Log.d(formattedTag, formattedMsg, throwableToLog);
            } else {
                Log.d(formattedTag, formattedMsg);
            }
        }
    }

    /**
     * Send GfpLogger#LogLevel#INFO messages.
     *
     * @param tag  the tag of the message
     * @param msg  the text of the message
     * @param args the format args
     */
    public static void i(String tag, String msg, Object... args) {
        String formattedTag = formatTag(tag);
        String formattedMsg = formatLog(msg, args);
        Throwable throwableToLog = getThrowableToLog(args);
        if (logLevel.value <= LogLevel.INFO.value) {
            if (throwableToLog != null) {
                Log.i(formattedTag, formattedMsg, throwableToLog);
            } else {
                Log.i(formattedTag, formattedMsg);
            }
        }
    }

    /**
     * Send GfpLogger#LogLevel#WARN messages.
     *
     * @param tag  the tag of the message
     * @param msg  the text of the message
     * @param args the format args
     */
    public static void w(String tag, String msg, Object... args) {
        String formattedTag = formatTag(tag);
        String formattedMsg = formatLog(msg, args);
        Throwable throwableToLog = getThrowableToLog(args);
        if (logLevel.value <= LogLevel.WARN.value) {
            if (throwableToLog != null) {
                Log.w(formattedTag, formattedMsg, throwableToLog);
            } else {
                Log.w(formattedTag, formattedMsg);
            }
        }
    }

    /**
     * Send GfpLogger#LogLevel#ERROR messages.
     *
     * @param tag  the tag of the message
     * @param msg  the text of the message
     * @param args the format args
     */
    public static void e(String tag, String msg, Object... args) {
        String formattedTag = formatTag(tag);
        String formattedMsg = formatLog(msg, args);
        Throwable throwableToLog = getThrowableToLog(args);
        if (logLevel.value <= LogLevel.ERROR.value) {
            if (throwableToLog != null) {
                Log.e(formattedTag, formattedMsg, throwableToLog);
            } else {
                Log.e(formattedTag, formattedMsg);
            }
        }
    }

    /**
     * Send GfpLogger#LogLevel#ASSERT messages.
     *
     * @param tag  the tag of the message
     * @param msg  the text of the message
     * @param args the format args
     */
    public static void wtf(String tag, String msg, Object... args) {
        String formattedTag = formatTag(tag);
        String formattedMsg = formatLog(msg, args);
        Throwable throwableToLog = getThrowableToLog(args);
        if (logLevel.value <= LogLevel.ASSERT.value) {
            if (throwableToLog != null) {
                Log.wtf(formattedTag, formattedMsg, throwableToLog);
            } else {
                Log.wtf(formattedTag, formattedMsg);
            }
        }
    }

    public enum LogLevel {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        ASSERT(Log.ASSERT);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }
}
