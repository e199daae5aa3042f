/*
 * Writes log messages both to an optional file and to logcat. Each public method maps to a fixed
 * Android priority: debug 3, info 4, warn 5 and error 6. Every call passes through log to
 * writeLog, which prefixes a timestamp, a level name and the tag, and ends the line with CRLF.
 * Overloads that take a Throwable fold its toString into the message text.
 */
package com.nhn.android.log;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;

public class LoggerStrategyFS implements ILoggerStrategy {

    private FileWriter writer;
    private String[] levelNames;

    /**
     * Uses the default locale's date and time styles, joined by a space.
     */
    private String formatDate(Date date) {
        return MessageFormat.format("{0,date} {0,time}", date);
    }

    private String getLevelName(int level) {
        // Android priority 2 maps to index 0, so levelNames must cover every priority passed in.
        // For example, error priority 6 reads index 4.
        return this.levelNames[level - 2];
    }

    private void writeLog(int level, String tag, String message) {
        // 현재 시간과 레벨, 태그를 붙여 파일에 기록한다.
        if (this.writer != null) {
            try {
                this.writer.write(
                        "[" + formatDate(new Date()) + "] " + getLevelName(level) + " [" + tag + "] " + message + "\r\n");
                // Flushing after each line keeps the file up to date. An IOException is only
                // printed, and the logcat write below still happens.
                this.writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.println(level, tag, message);
    }

    @Override
    public void warn(String s, Throwable throwable) {
        warn(s, throwable.toString());
    }

    @Override
    public void error(String s, String s2) {
        log(6, s, s2);
    }

    @Override
    public void debug(String s, String s2) {
        log(3, s, s2);
    }

    @Override
    public void info(String s, String s2) {
        log(4, s, s2);
    }

    @Override
    public void error(String s, String s2, Throwable th) {
        error(s, s2 + " - " + th.toString());
    }

    public void warn(String s, String s2) {
        log(5, s, s2);
    }

    public void log(int level, String tag, String message) {
        writeLog(level, tag, message);
    }
}
