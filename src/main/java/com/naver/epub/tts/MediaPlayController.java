/*
 * Receives the local URL of each newly queued clip.
 */
package com.naver.epub.tts;

public interface MediaPlayController {
    void playUrl(String url);
}
