/*
 * Holds one icon as a plain value and answers tracking lookups from its own two url lists instead
 * of from a map of events.
 */
package com.naver.ads.video.vast

import com.naver.ads.video.player.TrackingProvider
import com.naver.ads.video.vast.raw.StaticResource

/**
 * An icon shown over the linear creative, such as the ad choices mark. Times are in milliseconds.
 */
public data class ResolvedIcon(
    val program: String?,
    val width: Int,
    val height: Int,
    val xPosition: String?,
    val yPosition: String?,
    val offset: Long,
    val duration: Long,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val clickThroughUrlTemplate: String?,
    val clickTrackingUrlTemplates: List<String>,
    val viewTrackingUrlTemplates: List<String>
) : TrackingProvider, ResourcesProvider {

    /**
     * Only two event keys resolve to urls: "click" returns clickTrackingUrlTemplates and
     * "creativeView" returns viewTrackingUrlTemplates. Any other key, such as "start", gives an
     * empty list.
     */
    override fun getTrackingUrlTemplates(eventKey: String): List<String> = when (eventKey) {
        "click" -> clickTrackingUrlTemplates
        "creativeView" -> viewTrackingUrlTemplates
        else -> emptyList()
    }
}
