/*
 * Value object holding what a manifest request and its log report need. The audio id is the key,
 * and the service type and kbps may be null or empty. Fields are set only in the constructors, and
 * no setters exist. The track item also uses the audio id as its content id and parses it as a
 * long for getId.
 */
package com.naver.audio.track.audioplatform;

import com.naver.playback.PlaybackSourceParams;

/**
 * Contains series value to get playable source url.
 * <p>
 * AudioId is the key value.<p>
 * serviceType/kbps are optional entity.
 */
public class AudioPlaybackSourceParams implements PlaybackSourceParams {

	private String audioId;

	// optional value
	private String serviceType;

	// optional value
	private String kbps;

	private String userId;
	private String age;
	private String gender;

	private long clippingDuration;
	private long fadeOutDuration;

	public AudioPlaybackSourceParams(String audioId, String serviceType, String kbps, String userId, String age, String gender) {
		// Uses a clipping duration of -1 and a fade-out of 0, the same defaults
		// AudioPlatformTrackFactory starts with.
		this(audioId, serviceType, kbps, userId, age, gender, -1, 0);
	}

	public AudioPlaybackSourceParams(String audioId, String serviceType, String kbps, String userId, String age, String gender, long clippingDuration, long fadeOutDuration) {
		this.audioId = audioId;
		this.serviceType = serviceType;
		this.kbps = kbps;
		this.userId = userId;
		this.age = age;
		this.gender = gender;
		this.clippingDuration = clippingDuration;
		this.fadeOutDuration = fadeOutDuration;
	}

	public String getAudioId() {
		return audioId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getKbps() {
		return kbps;
	}

	public String getUserId() {
		return userId;
	}

	public String getAge() {
		return age;
	}

	public String getGender() {
		return gender;
	}

	public long getClippingDuration() {
		return clippingDuration;
	}

	public long getFadeOutDuration() {
		return fadeOutDuration;
	}

	@Override
	public String toString() {
		return "AudioPlaybackSourceParams{" +
				"audioId='" + audioId + '\'' +
				", serviceType='" + serviceType + '\'' +
				", kbps='" + kbps + '\'' +
				", userId='" + userId + '\'' +
				", age='" + age + '\'' +
				", gender='" + gender + '\'' +
				", clippingDuration=" + clippingDuration +
				", fadeOutDuration=" + fadeOutDuration +
				'}';
	}
}
