/*
 * Receives page-move log events after SPLogManager has filtered and paired them.
 */
package com.naver.epub.api.callback;

public interface EPubSPLogListener {

    void onLogEvent(SPLogType type);
}
