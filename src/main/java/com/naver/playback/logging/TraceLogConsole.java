/*
 * Abstract DebugLogWriter that formats each record on the caller's thread and posts it to its own
 * background thread, where the subclass callbacks run. Log lines (message 1) go to onPrintLog and
 * build up in a buffer; the buffer goes to onFlushLogData once it reaches maxBufferSize
 * characters, or after flushDelayMillis pass without a new line (message 4). Warnings (2) and
 * errors (3) go straight to their callbacks with a preformatted record and never enter the buffer.
 * Subclasses supply the four on* callbacks and choose where output ends up.
 */
package com.naver.playback.logging;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class TraceLogConsole implements DebugLogWriter {
    private final String processName;
    /**
     * Log lines below this level are dropped in writeLog; warnings and errors are not filtered by
     * it.
     */
    private int minLevel;
    private final Handler handler;
    /**
     * Holds pending log lines, each followed by '\n'; only handleMessage on the background thread
     * reads or changes it after construction.
     */
    private final StringBuffer buffer;

    public TraceLogConsole(Context context, long maxBufferSize, long flushDelayMillis) {
        this(context, maxBufferSize, flushDelayMillis, DEBUG);
    }

    public TraceLogConsole(final Context context, final long maxBufferSize,
                           final long flushDelayMillis, @LogLevel int minLevel) {
        processName = findProcessName(context);
        buffer = new StringBuffer();
        this.minLevel = minLevel;

        // Each instance starts its own thread, and messages sent without delay are handled on it
        // in the order they were posted.
        HandlerThread thread = new HandlerThread("trace-log-console");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String str;
                switch (msg.what) {
                    case 1:
                        int level = msg.arg1;
                        str = (String) msg.obj;
                        onPrintLog(level, str);
                        buffer.append(str).append('\n');
                        // Cancels the flush scheduled by the previous line so the delay restarts
                        // with each line; with a 2000 ms delay, lines at 0 and 1500 ms produce one
                        // flush at about 3500 ms.
                        handler.removeMessages(4);

                        // Length counts characters, newlines included; with maxBufferSize 100, a
                        // line taking the length from 90 to 105 flushes all 105 characters at once
                        // and schedules no delayed flush.
                        if (maxBufferSize <= buffer.length()) {
                            onFlushLogData(buffer.toString());
                            buffer.delete(0, buffer.length());
                        } else {
                            // The delayed flush carries a copy of the whole buffer. Both the
                            // size-triggered and the delayed flush clear the buffer.
                            Message newMsg = handler.obtainMessage(4, buffer.toString());
                            handler.sendMessageDelayed(newMsg, flushDelayMillis);
                        }
                        break;
                    // Warning records reach only onPlaybackWarning and do not count toward the
                    // buffer size.
                    case 2:
                        PlaybackWarningMsg warningMsg = (PlaybackWarningMsg) msg.obj;
                        onPlaybackWarning(warningMsg.warning, warningMsg.message);
                        break;

                    case 3:
                        PlaybackErrorMsg errorMsg = (PlaybackErrorMsg) msg.obj;
                        onPlaybackError(errorMsg.error, errorMsg.message);
                        break;

                    // Any later log line would have removed this message before it ran, so the
                    // snapshot it carries still equals the buffer being cleared.
                    case 4:
                        str = (String) msg.obj;
                        onFlushLogData(str);
                        buffer.delete(0, buffer.length());
                }
            }
        };
    }

    /**
     * Finds this process's name by matching its pid among running app processes; it returns null
     * when the service or list is unavailable or nothing matches, and that null then prints as
     * "null" in every record.
     */
    private String findProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    public abstract void onPrintLog(int level, String logData);

    public abstract void onFlushLogData(String logData);

    public abstract void onPlaybackError(PlaybackError error, String logData);

    public abstract void onPlaybackWarning(PlaybackWarning warning, String logData);

    @Override
    public final void writeLog(int level, String tag, String logDetail) {
        // Filtering happens on the caller's thread before posting; with minLevel WARNING, DEBUG
        // and INFO lines are discarded.
        if (level < this.minLevel) {
            return;
        }

        // The timestamp is taken here, on the caller's thread, so it reflects when the call was
        // made rather than when the background thread handles it.
        String record = formatLogLine(levelName(level), tag, logDetail);
        Message msg = handler.obtainMessage(1, level, 0, record);
        handler.sendMessage(msg);
    }

    @Override
    public void writePlaybackWarning(PlaybackWarning warning) {
        String record = formatLogLine("W", warning.getName(), warning.getDetailMsg());
        Message msg = handler.obtainMessage(2, new PlaybackWarningMsg(warning, record));
        handler.sendMessage(msg);
    }

    @Override
    public final void writePlaybackError(PlaybackError error) {
        String record = formatLogLine("E", error.getName(), error.getDetailMsg());
        Message msg = handler.obtainMessage(3, new PlaybackErrorMsg(error, record));
        handler.sendMessage(msg);
    }

    /**
     * Record layout is the default-locale time as yy-MMdd-HH:mm:ss, "/", the process name, a
     * space, the level letter, "/", the tag, " : ", then the detail; a new SimpleDateFormat is
     * built on each call.
     */
    private String formatLogLine(String levelName, String tag, String logDetail) {
        Locale locale = Locale.getDefault();
        Date current = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yy-MMdd-HH:mm:ss", locale);

        return df.format(current) + "/" + processName + " " + levelName + "/" + tag + " : " + logDetail;
    }

    /**
     * Maps the four DebugLogWriter constants to single letters; any other value gives "unknown".
     */
    private String levelName(@LogLevel int logLevel) {
        switch (logLevel) {
            case DEBUG:
                return "D";
            case INFO:
                return "I";
            case WARNING:
                return "W";
            case ERROR:
                return "E";
        }
        return "unknown";
    }

    /**
     * Lets one Message object carry both the original warning and its formatted record to the
     * background thread.
     */
    private class PlaybackWarningMsg {
        PlaybackWarning warning;
        String message;

        PlaybackWarningMsg(PlaybackWarning warning, String message) {
            this.warning = warning;
            this.message = message;
        }
    }

    /**
     * Carries the original error and its formatted record together in one Message object.
     */
    private class PlaybackErrorMsg {
        PlaybackError error;
        String message;

        PlaybackErrorMsg(PlaybackError error, String message) {
            this.error = error;
            this.message = message;
        }
    }
}
