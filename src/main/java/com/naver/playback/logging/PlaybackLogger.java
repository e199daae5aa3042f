/*
 * Static logging front end that sends each message to two places: the platform log, gated by the
 * debug flag, and the DebugLogWriter held in the current PlaybackConfiguration. Each level's
 * overloads funnel into a three-argument method that first appends the throwable's stack trace, so
 * both outputs get the same text; only the platform copy also gets the calling thread's id as a
 * prefix. Warning and error objects take the same two paths through dispatchWarning and
 * dispatchError. The configuration is read again on every call rather than cached, so a changed
 * writer or debug flag applies to the next message.
 */
package com.naver.playback.logging;

import android.util.Log;

import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PlaybackLogger {

    private static final String TAG = PlaybackLogger.class.getSimpleName();

    public static void v(String msg) {
        v(TAG, msg, null);
    }

    public static void v(String tag, String msg) {
        v(tag, msg, null);
    }

    /**
     * Verbose messages go only to the platform log; unlike d, i, w and e, this level is never
     * passed to the DebugLogWriter, which has no constant for it.
     */
    public static void v(String tag, String msg, Throwable t) {
        if (t != null) {
            msg = appendStackTrace(msg, t);
        }

        if (isDebugEnabled()) {
            Log.v(tag, threadPrefix() + msg);
        }
    }

    public static void d(String msg) {
        d(TAG, msg, null);
    }

    public static void d(String tag, String msg) {
        d(tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable t) {
        if (t != null) {
            msg = appendStackTrace(msg, t);
        }

        if (isDebugEnabled()) {
            Log.d(tag, threadPrefix() + msg);
        }

        // Runs whether or not debug mode is on, so a configured writer still receives DEBUG lines
        // when platform logging is off; the text sent here includes any stack trace but not the
        // thread prefix.
        dispatchToWriter(DebugLogWriter.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg, null);
    }

    public static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    public static void i(String msg, Throwable t) {
        i(TAG, msg, t);
    }

    public static void i(String tag, String msg, Throwable t) {
        if (t != null) {
            msg = appendStackTrace(msg, t);
        }

        if (isDebugEnabled()) {
            Log.i(tag, threadPrefix() + msg);
        }

        dispatchToWriter(DebugLogWriter.INFO, tag, msg);
    }

    public static void w(String msg) {
        w(TAG, msg, null);
    }

    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public static void w(String msg, Throwable t) {
        w(TAG, msg, t);
    }

    public static void w(String tag, String msg, Throwable t) {
        if (t != null) {
            msg = appendStackTrace(msg, t);
        }

        if (isDebugEnabled()) {
            Log.w(tag, threadPrefix() + msg);
        }

        dispatchToWriter(DebugLogWriter.WARNING, tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String msg, Throwable t) {
        e(TAG, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        if (t != null) {
            msg = appendStackTrace(msg, t);
        }

        if (isDebugEnabled()) {
            Log.e(tag, threadPrefix() + msg);
        }

        dispatchToWriter(DebugLogWriter.ERROR, tag, msg);
    }

    public static void reportWarning(PlaybackWarning warning) {
        if (isDebugEnabled()) {
            Log.w(TAG, threadPrefix() + warning);
        }

        dispatchWarning(warning);
    }

    public static void reportError(PlaybackError error) {
        if (isDebugEnabled()) {
            // Only the detail message is printed here, while reportWarning prints the warning's
            // toString, which also shows its name.
            Log.e(TAG, threadPrefix() + error.getDetailMsg());
        }

        dispatchError(error);
    }

    /**
     * @return [threadId]
     */
    private static String threadPrefix() {
        // A thread id of 12 gives "[12] ", which is placed before the message in platform log
        // output only.
        return "[" + Thread.currentThread().getId() + "] ";
    }

    /**
     * Captures printStackTrace output in memory and returns msg, a newline, the trace and a final
     * newline, so one log call carries the whole trace.
     */
    private static String appendStackTrace(String msg, Throwable t) {
        StringWriter stringWriter = new StringWriter();
        t.printStackTrace(new PrintWriter(stringWriter));
        return msg + "\n" + stringWriter.toString() + "\n";
    }

    /**
     * Governs only the platform log; the dispatch methods make their own checks and, unlike this
     * method, treat a null configuration as having nowhere to write.
     */
    private static boolean isDebugEnabled() {
        if (!PlaybackSettings.isInitialized()) {
            // ignore logs before PlaybackSettings#initialize()
            return false;
        }

        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();

        // If configuration is not set, it will be debug mode
        return configuration == null || configuration.isDebugMode();
    }

    /**
     * Forwards a line to the configured writer regardless of debug mode, returning quietly when
     * settings are uninitialized, the configuration is null or it holds no writer.
     */
    private static void dispatchToWriter(@DebugLogWriter.LogLevel int level, String tag, String msg) {
        if (!PlaybackSettings.isInitialized()) {
            // ignore logs before PlaybackSettings#initialize()
            return;
        }

        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        DebugLogWriter debugLogWriter = configuration.getDebugLogWriter();
        if (debugLogWriter != null) {
            debugLogWriter.writeLog(level, tag, msg);
        }
    }

    /**
     * Applies the same three guards as dispatchToWriter before calling writePlaybackWarning.
     */
    private static void dispatchWarning(PlaybackWarning warning) {
        if (!PlaybackSettings.isInitialized()) {
            // ignore logs before PlaybackSettings#initialize()
            return;
        }

        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        DebugLogWriter debugLogWriter = configuration.getDebugLogWriter();
        if (debugLogWriter != null) {
            debugLogWriter.writePlaybackWarning(warning);
        }
    }

    /**
     * Applies the same three guards as dispatchToWriter before calling writePlaybackError.
     */
    private static void dispatchError(PlaybackError error) {
        if (!PlaybackSettings.isInitialized()) {
            // ignore logs before PlaybackSettings#initialize()
            return;
        }

        PlaybackConfiguration configuration = PlaybackSettings.getConfiguration();
        if (configuration == null) {
            return;
        }

        DebugLogWriter debugLogWriter = configuration.getDebugLogWriter();
        if (debugLogWriter != null) {
            debugLogWriter.writePlaybackError(error);
        }
    }
}
