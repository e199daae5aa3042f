/*
 * Asked for more text each time a queued clip is served.
 */
package com.naver.epub.tts;

public interface MediaProducer {
    void requestMoreText();
}
