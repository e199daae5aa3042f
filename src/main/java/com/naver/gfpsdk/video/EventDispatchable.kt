/*
 * Implemented by views that report impressions and clicks, forwarding them through an optional
 * parent group.
 */
package com.naver.gfpsdk.video

import androidx.annotation.Keep

@Keep
interface EventDispatchable {
    fun dispatchImpressionEvent(eventProvider: ImpressionEventProvider)
    fun dispatchClickEvent(eventProvider: EventProvider)
    var parentElementViewGroup: UiElementViewGroup?
}
