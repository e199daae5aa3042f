/*
 * Holds one companion creative as a plain value: its slot size, optional asset size and slot id,
 * how it is rendered, the resources it can be drawn from, and its click and per-event tracking
 * templates.
 */
package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.StaticResource

/**
 * A companion creative, shown next to the video or as an end card.
 */
public data class ResolvedCompanion(
    val width: Int,
    val height: Int,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val adSlotId: String?,
    val renderingMode: RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val clickThroughUrlTemplate: String?,
    val clickTrackingUrlTemplates: List<String>,
    override val trackings: Map<String, List<String>>
) : ResolvedCreative, ResourcesProvider {

    public enum class RenderingMode {
        DEFAULT,
        END_CARD,
        CONCURRENT
    }
}
