/*
 * Three playback states; their names are passed to the page script.
 */
package com.naver.cardbook.media;

public enum MediaStatus {
	AUDIO_START, AUDIO_PAUSE, AUDIO_STOP
}
