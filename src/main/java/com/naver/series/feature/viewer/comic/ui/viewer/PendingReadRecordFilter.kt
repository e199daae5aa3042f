/*
 * A cold Flow wrapper: each collect subscribes to the upstream flow again, drops false values and
 * passes every true on, with no de-duplication of repeated trues.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 보류 중인 읽기 기록이 있을 때(true)만 값을 전달합니다.
class PendingReadRecordFilter(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { hasPendingRecord ->
            if (hasPendingRecord) collector.emit(true)
        }
    }
}
