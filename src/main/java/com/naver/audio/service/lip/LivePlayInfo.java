/*
 * Top-level result of the play-info request. Jackson maps the "dash" and "hls" JSON objects onto
 * nested types, and each getter returns null when its key is missing.
 */
package com.naver.audio.service.lip;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LivePlayInfo {

	@JsonProperty("dash")
	private Dash dash;
	@JsonProperty("hls")
	private Hls hls;

	public Dash getDash() {
		return dash;
	}

	public Hls getHls() {
		return hls;
	}

	@Override
	public String toString() {
		return "LivePlayInfo{" +
				"dash=" + dash +
				", hls=" + hls +
				'}';
	}
}
