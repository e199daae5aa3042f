package com.naver.ads.video.vast

/**
 * Where the ad choices (privacy) mark leads, and the urls tracked when it is opened.
 */
public data class ResolvedAdChoices(
    val clickThroughUrl: String,
    val trackingUrls: List<String>
)
