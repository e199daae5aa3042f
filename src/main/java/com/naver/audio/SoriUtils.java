/*
 * Reads the maximum network retry count from the global playback configuration and returns 3 when
 * no playback configuration is set.
 */
package com.naver.audio;

import com.naver.playback.PlaybackConfiguration;

public class SoriUtils {

	public static int getMaxNetworkRetryCount() {
		PlaybackConfiguration playbackConfiguration = Sori.getConfiguration().getPlaybackConfiguration();
		if (playbackConfiguration != null) {
			return playbackConfiguration.getNetworkRequestPolicy().getMaxRetryCount();
		} else {
			return 3;
		}
	}
}
