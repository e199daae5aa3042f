package com.naver.ads.video.player

/**
 * Playback states reported by a [VideoPlayer].
 */
public enum class PlaybackState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    ENDED
}
