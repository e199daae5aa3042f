/*
 * Callback pair reporting whether a download succeeded or failed.
 */
package com.naver.audio.download;

public interface AudioPlatformDownloadListener {
    void onSucceeed();
    void onFailed();
}
