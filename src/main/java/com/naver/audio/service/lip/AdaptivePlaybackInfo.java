/*
 * Holds a single URL that Jackson reads from the JSON key "url". It has no setter, so the value
 * can only come from deserialization.
 */
package com.naver.audio.service.lip;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdaptivePlaybackInfo {

	@JsonProperty("url")
	private String url;

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return "AdaptivePlaybackInfo{" +
				"url='" + url + '\'' +
				'}';
	}
}
