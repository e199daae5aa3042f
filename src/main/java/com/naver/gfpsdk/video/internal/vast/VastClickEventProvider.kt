/*
 * Ties a VAST item's click-through URL and click trackers to the creative result it belongs to.
 */
package com.naver.gfpsdk.video.internal.vast

import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.video.ClickEventProvider

interface VastClickEventProvider : ClickEventProvider {
    val creativeResult: VastCreativeResult

    override val clickThrough: String?

    override val clickEventTrackers: List<NonProgressEventTracker>
}
