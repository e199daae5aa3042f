/*
 * Enqueues the pending-read-record worker on every emission; the emitted boolean value itself is
 * ignored.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.common.ui.viewer.SavePendingReadRecordWorker
import kotlinx.coroutines.flow.FlowCollector

class PendingReadRecordSaver(private val activity: OldComicViewerActivity) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		SavePendingReadRecordWorker.enqueue(activity)
	}
}
