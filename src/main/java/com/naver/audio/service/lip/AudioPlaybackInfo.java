/*
 * Carries a URL and an integer bitrate that Jackson fills from the JSON keys "url" and
 * "audioBitrate". With no setters, the values come only from deserialization.
 */
package com.naver.audio.service.lip;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AudioPlaybackInfo {

	@JsonProperty("url")
	private String url;
	/**
	 * Stays 0 when the key is absent from the response.
	 */
	@JsonProperty("audioBitrate")
	private int audioBitrate;

	public String getUrl() {
		return url;
	}

	public int getAudioBitrate() {
		return audioBitrate;
	}

	@Override
	public String toString() {
		return "AudioPlaybackInfo{" +
				"audioBitrate=" + audioBitrate +
				", url='" + url + '\'' +
				'}';
	}
}
