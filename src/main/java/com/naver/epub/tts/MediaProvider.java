/*
 * Queue of converted clips whose size decides how much text gets converted.
 */
package com.naver.epub.tts;

public interface MediaProvider {
    int size();
    void enqueue(String localUri, String bookmarkUri, byte[] data);
    void start(MediaProducer producer);
}
