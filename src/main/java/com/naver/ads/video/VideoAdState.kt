package com.naver.ads.video

/**
 * Playback state of a video ad, passed to the UI elements on every update.
 */
public enum class VideoAdState {
    STATE_NONE,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_ENDED
}
