package com.naver.ads.video.player

import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.vast.ResolvedCompanion

/**
 * Event information related to the companion ad.
 */
public sealed class CompanionEvent(public open val trackingProvider: ResolvedCompanion?) : VastEventProvider {
    /** The companion was chosen for the slot. */
    public class Selected(trackingProvider: ResolvedCompanion) : CompanionEvent(trackingProvider)

    /** The companion has appeared on the screen. */
    public class CreativeView(trackingProvider: ResolvedCompanion) : CompanionEvent(trackingProvider)

    /** The companion was clicked. */
    public class Clicked(trackingProvider: ResolvedCompanion) : CompanionEvent(trackingProvider)

    /** The companion could not be shown. */
    public class Error(
        trackingProvider: ResolvedCompanion?,
        public val errorCode: VideoAdErrorCode
    ) : CompanionEvent(trackingProvider)
}
