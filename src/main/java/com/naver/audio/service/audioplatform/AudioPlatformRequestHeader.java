package com.naver.audio.service.audioplatform;

import android.text.TextUtils;

import com.naver.audio.AudioPlatformSettings;
import com.naver.audio.Sori;

import java.util.HashMap;

/**
 * Headers of audio platform requests: the cookie when there is one and the partner key, taken from
 * the Sori configuration unless given.
 */
public class AudioPlatformRequestHeader {
	private static final String HEADER_PARTNER_KEY = "X-Partner-Key";

	public static HashMap<String, String> getDefaultHeader(String cookie) {
		AudioPlatformSettings settings = Sori.getConfiguration().getAudioPlatformSettings();
		return getDefaultHeader(settings != null ? settings.getPartnerKey() : null, cookie);
	}

	public static HashMap<String, String> getDefaultHeader(String partnerKey, String cookie) {
		HashMap<String, String> requestMap = new HashMap<String, String>();
		if (!TextUtils.isEmpty(cookie)) {
			requestMap.put("Cookie", cookie);
		}
		if (!TextUtils.isEmpty(partnerKey)) {
			requestMap.put(HEADER_PARTNER_KEY, partnerKey);
		}
		return requestMap;
	}
}
