/*
 * Lists click, impression and error events that EventTracker can key on. Click events may fire
 * repeatedly, while impression and error events are one-time.
 */
package com.naver.ads.video.vast.raw

import com.naver.gfpsdk.internal.EventTracker

enum class VastEtcEvent(
    override val key: String,
    override val oneTime: Boolean
) : EventTracker.Event {
    VIDEO_CLICK("videoClick", oneTime = false),
    ICON_CLICK("iconClick", oneTime = false),
    COMPANION_CLICK("companionClick", oneTime = false),
    IMPRESSION("impression", oneTime = true),
    ICON_IMPRESSION("iconImpression", oneTime = true),
    COMPANION_IMPRESSION("companionImpression", oneTime = true),
    ERROR("error", oneTime = true);

    /**
     * Fixed at false for every constant, so none of these counts as a progress event.
     */
    val progress: Boolean = false
}
