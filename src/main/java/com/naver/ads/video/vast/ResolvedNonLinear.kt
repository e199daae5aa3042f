package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.StaticResource

/**
 * A non-linear (overlay) creative.
 */
public data class ResolvedNonLinear(
    val width: Int,
    val height: Int,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val clickThroughUrlTemplate: String?,
    val clickTrackingUrlTemplates: List<String>,
    override val trackings: Map<String, List<String>>
) : ResolvedCreative, ResourcesProvider
