/*
 * Collects per-track options through chained setters and builds an AudioPlatformTrackItem in
 * create(). create combines those options with the default audio platform request headers, made
 * from the cookie for the API base URL, and with the current user's id, age group and gender. The
 * setters only store values, so their order does not matter. Each create call reads the cookie and
 * the user info again.
 */
package com.naver.audio.track.audioplatform;

import com.naver.audio.Sori;
import com.naver.audio.SoriUserInfo;
import com.naver.audio.naverlogin.LoginPrivateSignParser;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformRequestHeader;
import com.naver.playback.MetadataSource;
import com.naver.playback.TimelineOptions;
import com.naver.playback.utils.CookieHelper;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Factory creates AudioPlatformTrackItem.
 */
public class AudioPlatformTrackFactory {

	private String audioId;

	private String serviceType;
	private String kbps;
	/**
	 * The defaults of -1 and 0 match the ones the six-argument AudioPlaybackSourceParams
	 * constructor applies.
	 */
	private long clippingDuration = -1;
	private long fadeOutDuration = 0;

	private MetadataSource metadataSource;
	private TimelineOptions timelineOptions;
	private HashMap<String, Serializable> extras;

	private int flags;

	/**
	 * Create AudioPlatformTrackFactory.
	 *
	 * @param audioId - audio id of the content
	 */
	public AudioPlatformTrackFactory(String audioId) {
		this.audioId = audioId;
	}

	public AudioPlatformTrackFactory setServiceType(String serviceType) {
		this.serviceType = serviceType;
		return this;
	}

	public AudioPlatformTrackFactory setKbps(String kbps) {
		this.kbps = kbps;
		return this;
	}

	public AudioPlatformTrackFactory setClippingDuration(long clippingDuration) {
		this.clippingDuration = clippingDuration;
		return this;
	}

	public AudioPlatformTrackFactory setFadeOutDuration(long fadeOutDuration) {
		this.fadeOutDuration = fadeOutDuration;
		return this;
	}

	public AudioPlatformTrackFactory setMetadataSource(MetadataSource metadataSource) {
		this.metadataSource = metadataSource;
		return this;
	}

	public AudioPlatformTrackFactory setTimelineOptions(TimelineOptions timelineOptions) {
		this.timelineOptions = timelineOptions;
		return this;
	}

	public AudioPlatformTrackFactory setExtras(HashMap<String, Serializable> extras) {
		this.extras = extras;
		return this;
	}

	public AudioPlatformTrackFactory setFlags(int flags) {
		this.flags = flags;
		return this;
	}

	/**
	 * When Sori.getUserInfo() returns null, userId, age and gender stay null and flow into the
	 * params and from there into the log report spec. Age and gender are both parsed from the same
	 * gender-age token.
	 */
	public AudioPlatformTrackItem create() {
		HashMap<String, String> appendHeader = AudioPlatformRequestHeader.getDefaultHeader(CookieHelper.getCookie(AudioPlatformApi.getBaseUrl()));

		SoriUserInfo userInfo = Sori.getUserInfo();
		String userId = null;
		String age = null;
		String gender = null;
		if (userInfo != null) {
			userId = userInfo.getUserId();
			age = LoginPrivateSignParser.parseAgeGroup(userInfo.getGenderAgeToken());
			gender = LoginPrivateSignParser.parseGender(userInfo.getGenderAgeToken());
		}

		// These positional String arguments are all of one type, so the compiler will not catch a
		// swapped order.
		AudioPlaybackSourceParams sourceParams = new AudioPlaybackSourceParams(audioId, serviceType, kbps, userId, age, gender, clippingDuration, fadeOutDuration);
		return new AudioPlatformTrackItem(sourceParams, timelineOptions, metadataSource, appendHeader, extras, flags);
	}

}
