package com.naver.ads.video.vast

/**
 * The media file chosen for playback.
 */
public data class ResolvedAdMediaInfo(
    val mediaFileUrl: String,
    val maxBitrateKbps: Int
)
