/*
 * Supplies the audio bytes for a request path, once per GET request.
 */
package com.naver.epub.tts;

public interface MediaContainer {
    byte[] getMedia(String path);
}
