/*
 * Marker interface that declares no members.
 */
package com.naver.epub.tts;

public interface MediaStream {
}
