/*
 * Holds one queued clip: its local request path, the bookmark URI of its text, and its audio
 * bytes.
 */
package com.naver.epub.tts;

public class MediaURL {
    private String path;
    private String pageUrl;
    private byte[] audio;

    public MediaURL(String path, String pageUrl, byte[] audio) {
        this.path = path;
        this.pageUrl = pageUrl;
        this.audio = audio;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public byte[] getAudio() {
        return audio;
    }

    public String getPath() {
        return path;
    }
}
