/*
 * Lets servers, the downloader, the provider and the player be stopped.
 */
package com.naver.epub.tts;

public interface RunningControllable {
    void stopRunning();
}
