package com.naver.audio.service.lip;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON-mapped hls entry of the live play info; audioPlaybackInfo stays null if omitted.
 */
public class Hls {
	@JsonProperty("audioPlaybackInfo")
	private AudioPlaybackInfo audioPlaybackInfo;

	public AudioPlaybackInfo getAudioPlaybackInfo() {
		return audioPlaybackInfo;
	}

	@Override
	public String toString() {
		return "Hls{" +
				"audioPlaybackInfo=" + audioPlaybackInfo +
				'}';
	}
}
