/*
 * Declares an empty type with no fields or methods.
 */
package com.naver.audio.service.lip;

public class VideoPlaybackInfo {
}
