package com.naver.epub3.api.callback;

/**
 * Listener class to be notified for EPub3Media.
 */
public interface EPub3MediaListener {
    void onMediaStart();

    /**
     * The mimeType string reaches implementations unchanged. Nothing on the way checks it for
     * null.
     */
    void onMediaPlay(String mimeType);

    void onMediaStop();

    void onMediaSourceChanged(String mimeType);
}
