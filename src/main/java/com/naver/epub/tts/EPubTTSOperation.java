/*
 * Playback operations sent through EPubTTSServiceExecutor.
 */
package com.naver.epub.tts;

public enum EPubTTSOperation {
    START, PAUSE, STOP, READY;
}
