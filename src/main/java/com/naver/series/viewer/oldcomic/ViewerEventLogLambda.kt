/*
 * Formats each dispatched viewer event with the activity and the device id, then writes it to the
 * debug log.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.logging.Logger
import event.EventFormatter
import event.ViewerEvent

class ViewerEventLogLambda(private val activity: OldComicViewerActivity) : (ViewerEvent) -> Unit {
	override fun invoke(event: ViewerEvent) {
		val msg =  EventFormatter.format(event, activity, activity.deviceIDProvider.deviceId)
		Logger.AppLogRoot.d("event dispatched!\n$msg")
	}
}
