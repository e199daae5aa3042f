package com.naver.audio;

import android.text.TextUtils;

import com.naver.playback.IPlaybackEventReceiver;
import com.naver.playback.PlaybackConfiguration;

/**
 * The configuration for Sori.
 */
public class SoriConfiguration {

	/**
	 * Marks a port that was never set. The Builder starts with this value, and buildUpon skips
	 * copying it.
	 */
	public static final int UNSET_PORT_NUM = -1;

	/**
	 * Application Name.
	 */
	private String appName;


	/**
	 * May be null. The event-service getter then returns null and isDebugMode returns false.
	 */
	private PlaybackConfiguration playbackConfiguration;

	/**
	 * Local proxy server port number. (existing on localhost)
	 */
	private int proxyServerPortNum;

	/// platform settings

	/**
	 * settings for audioplatform.
	 */
	private AudioPlatformSettings audioPlatformSettings;

	/**
	 * settings for MUSIC module.
	 */
	private NaverMusicSettings naverMusicSettings;


	/*package*/
	SoriConfiguration(String appName, PlaybackConfiguration playbackConfiguration) {
		// Only the name and playback configuration are set here; both settings stay null.
		this.appName = appName;
		this.playbackConfiguration = playbackConfiguration;
	}

	/*package*/
	SoriConfiguration(Builder builder) {
		// Copies the builder's fields as they are; nothing is validated again here.
		this.appName = builder.appName;
		this.playbackConfiguration = builder.playbackConfiguration;
		this.proxyServerPortNum = builder.proxyServerPortNum;
		this.audioPlatformSettings = builder.audioPlatformSettings;
		this.naverMusicSettings = builder.naverMusicSettings;
	}

	/**
	 * Returns application name
	 *
	 * @return application name
	 */
	public String getAppName() {
		return appName;
	}

	public int getProxyServerPortNum() {
		return proxyServerPortNum;
	}

	/**
	 * @return PlaybackConfiguration
	 */
	public PlaybackConfiguration getPlaybackConfiguration() {
		return playbackConfiguration;
	}

	public NaverMusicSettings getNaverMusicSettings() {
		return naverMusicSettings;
	}

	public AudioPlatformSettings getAudioPlatformSettings() {
		return audioPlatformSettings;
	}

	public Class<? extends IPlaybackEventReceiver> getPlaybackEventService() {
		// Without a playback configuration there is no receiver class, and no events can be
		// broadcast.
		if (playbackConfiguration != null) {
			return playbackConfiguration.getEventReceiverClazz();
		}
		return null;
	}

	/**
	 * Returns true if debug mode is enabled.
	 *
	 * @return true if debug mode is enabled.
	 */
	public boolean isDebugMode() {
		// False whenever there is no playback configuration.
		return (this.playbackConfiguration != null && this.playbackConfiguration.isDebugMode());
	}

	/**
	 * Builds upon this configuration.
	 *
	 * @return A new Builder instance with all of the elements copied from this configuration.
	 */
	public Builder buildUpon() {
		Builder builder = new Builder(this.appName);
		// an unset port would be rejected by the builder's range check
		if (proxyServerPortNum != UNSET_PORT_NUM) {
			builder.setProxyServerPortNum(proxyServerPortNum);
		}
		return builder
				.setPlaybackConfiguration(playbackConfiguration)
				.setAudioPlatformSettings(audioPlatformSettings)
				.setNaverMusicSettings(naverMusicSettings);
	}


	@Override
	public String toString() {
		// The playback configuration is not part of this string.
		return "SoriConfiguration{" +
				"appName='" + appName + '\'' +
				", proxyServerPortNum=" + proxyServerPortNum +
				", audioPlatformSettings=" + audioPlatformSettings +
				", naverMusicSettings=" + naverMusicSettings +
				'}';
	}

	/**
	 * Builder
	 */
	public static class Builder {

		private String appName;
		private int proxyServerPortNum;
		private PlaybackConfiguration playbackConfiguration;
		private AudioPlatformSettings audioPlatformSettings;
		private NaverMusicSettings naverMusicSettings;

		/**
		 * Creates a new Builder with the specified application name.
		 *
		 * @param appName name of application
		 */
		public Builder(String appName) {
			// Both null and empty names are rejected.
			if (TextUtils.isEmpty(appName)) {
				throw new IllegalArgumentException("appName == null");
			}
			this.appName = appName;
			// Stays unset unless setProxyServerPortNum is called, and build() then carries -1 into
			// the configuration.
			this.proxyServerPortNum = UNSET_PORT_NUM;
		}

		/**
		 * Set local proxy server port number.
		 *
		 * @param portNum port number (1024 < portNum <= 65535)
		 * @return this builder
		 */
		public Builder setProxyServerPortNum(int portNum) {
			// Values of 1024 and below throw, including UNSET_PORT_NUM (-1). 1025 is the smallest
			// accepted value.
			if (portNum <= 1024 || portNum > 65535) {
				throw new IllegalArgumentException("invalid port num : " + portNum);
			}
			this.proxyServerPortNum = portNum;
			return this;
		}

		public Builder setPlaybackConfiguration(PlaybackConfiguration configuration) {
			// Null is accepted. The configuration then has no event service and reports debug mode
			// off.
			this.playbackConfiguration = configuration;
			return this;
		}

		public Builder setAudioPlatformSettings(AudioPlatformSettings settings) {
			this.audioPlatformSettings = settings;
			return this;
		}

		public Builder setNaverMusicSettings(NaverMusicSettings settings) {
			this.naverMusicSettings = settings;
			return this;
		}

		public SoriConfiguration build() {
			return new SoriConfiguration(this);
		}
	}

}
