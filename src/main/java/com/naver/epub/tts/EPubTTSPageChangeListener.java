/*
 * Told the bookmark URI when spoken text moves to another page.
 */
package com.naver.epub.tts;

public interface EPubTTSPageChangeListener {
    void onPageChanged(String bookmarkUri);
}
