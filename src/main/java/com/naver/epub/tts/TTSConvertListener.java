/*
 * Receives downloaded audio together with the bookmark URI of its text.
 */
package com.naver.epub.tts;

public interface TTSConvertListener {
    void onConverted(final String bookmarkUri, final byte[] data);
}
