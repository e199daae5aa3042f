package com.naver.ads.video

/**
 * Whether a [VideoAdError] happened while loading (parsing the VAST) or while playing.
 */
public enum class VideoAdErrorType {
    LOAD,
    PLAY
}
