/*
 * Takes each viewer event, formats it with the activity and the activity's current device ID, and
 * writes the result to the debug log.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Logger
import q40.EventFormatter
import q40.ViewerEvent

internal class CommandEventListener(private val activity: NovelViewerActivity) : (ViewerEvent) -> Unit {

    override fun invoke(e: ViewerEvent) {
        val formatted = EventFormatter.format(e, activity, activity.deviceIDProvider.deviceId())
        Logger.Companion.d("event dispatched!\n$formatted")
    }

}
