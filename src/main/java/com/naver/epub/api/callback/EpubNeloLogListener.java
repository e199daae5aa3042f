/*
 * Receives log records made of a level, a throwable and a message.
 */
package com.naver.epub.api.callback;

public interface EpubNeloLogListener {

    void onNeloLog(final int logLevel, final Throwable throwable, final String message);
}
