/*
 * Holds the URL of the "dash" object in the play-info response, filled by Jackson through the
 * annotated field.
 */
package com.naver.audio.service.lip;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Dash {

	@JsonProperty("url")
	private String url;

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return "Dash{" +
				"url='" + url + '\'' +
				'}';
	}
}
