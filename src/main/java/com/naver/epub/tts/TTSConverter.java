/*
 * Queues text, tagged with its bookmark URI, for speech conversion.
 */
package com.naver.epub.tts;

public interface TTSConverter {
    void convert(String uri, String text);
}
