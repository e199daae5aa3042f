package com.naver.series.viewer.comic

import com.naver.series.common.ui.viewer.SavePendingReadRecordWorker
import kotlinx.coroutines.flow.FlowCollector

/** Starts the pending read-record worker on each emitted value. */
internal class PendingReadCollector(private val activity: ComicViewerActivity) : FlowCollector<Boolean> {
    /**
     * The emitted value is ignored; true and false both enqueue the worker.
     */
    override suspend fun emit(value: Boolean) {
        SavePendingReadRecordWorker.enqueue(activity)
    }
}
