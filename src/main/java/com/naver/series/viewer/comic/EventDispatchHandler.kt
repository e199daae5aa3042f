/*
 * Logs each viewer event it receives. The log text is formatted from the event, the activity and
 * the current device ID.
 */
package com.naver.series.viewer.comic

import event.ViewerEvent
import event.formatEvent
import com.naver.series.logging.Logger

internal class EventDispatchHandler(
    private val context: ComicViewerActivity
) : (ViewerEvent) -> Unit {

    override fun invoke(p1: ViewerEvent) {
        onEventDispatched(p1)
    }

    private fun onEventDispatched(it: ViewerEvent) {
        // The device ID is read again for each event, not stored when the handler is built.
        val eventData = formatEvent(it, context, context.deviceIdProvider.currentDeviceId())
        Logger.instance.log("event dispatched!\n$eventData")
    }
}
