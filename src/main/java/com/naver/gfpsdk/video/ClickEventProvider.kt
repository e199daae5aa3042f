/*
 * Exposes a click-through target and the trackers fired on click.
 */
package com.naver.gfpsdk.video

import com.naver.gfpsdk.internal.NonProgressEventTracker

interface ClickEventProvider: EventProvider {
    val clickThrough: String?
    val clickEventTrackers: List<NonProgressEventTracker>
}
