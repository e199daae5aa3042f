package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Tracking

/**
 * The linear (video) creative. Times are in milliseconds; [skipOffset] is negative when the ad
 * can't be skipped.
 */
public data class ResolvedLinear(
    val duration: Long,
    val skipOffset: Long,
    val mediaFiles: List<MediaFile>,
    val icons: List<ResolvedIcon>,
    val clickThroughUrlTemplate: String?,
    val clickTrackingUrlTemplates: List<String>,
    val adParameters: String?,
    /** Trackings with an offset (start, quartiles, progress), fired by position. */
    val progressTrackings: List<Tracking>,
    override val trackings: Map<String, List<String>>
) : ResolvedCreative {
    val skippable: Boolean get() = skipOffset >= 0
}
