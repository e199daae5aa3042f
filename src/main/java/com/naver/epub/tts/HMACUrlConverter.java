/*
 * Maps a URL string to the URL that VoiceDownloader actually opens.
 */
package com.naver.epub.tts;

public interface HMACUrlConverter {
    String convert(String url);
}
