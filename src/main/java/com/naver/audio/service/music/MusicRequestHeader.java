/*
 * Builds the HTTP header map for music requests. It adds a Cookie header only when one is given
 * and always adds a User-Agent taken from the global configuration.
 */
package com.naver.audio.service.music;

import android.text.TextUtils;

import com.naver.audio.NaverMusicSettings;
import com.naver.audio.Sori;

import java.util.HashMap;

public class MusicRequestHeader {
	public static HashMap<String, String> getDefaultHeader(String cookie) {
		HashMap<String, String> requestMap = new HashMap<String, String>();
		// TextUtils.isEmpty covers both null and empty cookies, so neither produces a Cookie
		// entry.
		if (!TextUtils.isEmpty(cookie)) {
			requestMap.put("Cookie", cookie);
		}
		requestMap.put("User-Agent", loadUserAgent());
		return requestMap;
	}

	/**
	 * Throws IllegalStateException when the music settings are missing, so getDefaultHeader fails
	 * rather than return a map without a User-Agent.
	 */
	private static String loadUserAgent() {
		NaverMusicSettings naverMusicSettings = Sori.getConfiguration().getNaverMusicSettings();
		if (naverMusicSettings == null) {
			throw new IllegalStateException("naverMusicSettings == null");
		}
		return naverMusicSettings.getUserAgent();
	}
}
