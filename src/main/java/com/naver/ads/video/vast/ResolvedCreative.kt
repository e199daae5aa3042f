package com.naver.ads.video.vast

import com.naver.ads.video.player.TrackingProvider

/**
 * A creative of a [ResolvedAd]: [ResolvedLinear], [ResolvedCompanion] or [ResolvedNonLinear].
 * [trackings] maps an event key (as in the VAST Tracking element) to its url templates.
 */
public sealed interface ResolvedCreative : TrackingProvider {
    public val trackings: Map<String, List<String>>

    override fun getTrackingUrlTemplates(eventKey: String): List<String> = trackings[eventKey].orEmpty()
}
