package com.nhn.android.log;

/** Where Logger writes: each level takes a tag and a message. */
public interface ILoggerStrategy {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, Throwable throwable);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);
}
