/*
 * Flow that narrows an untyped upstream to end-popup-showing states through a new
 * EndViewPopupCollector on each collect.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 종료 팝업 표시 상태 필터
internal class EndViewPopupFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EndViewPopupCollector(collector))
    }
}
