/*
 * Runs a playback operation with a string argument.
 */
package com.naver.epub.tts;

public interface EPubTTSServiceExecutor {
    void executeOperation(EPubTTSOperation operation, String arg);
}
