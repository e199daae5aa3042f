/*
 * Collector that lets through only ViewerEndPopupUiState.PopupShowing values; any other value,
 * null included, is dropped.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.state.ViewerEndPopupUiState

import kotlinx.coroutines.flow.FlowCollector

// 종료 팝업 표시 상태 필터
internal class EndViewPopupCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Forwarded values keep the declared Any? type, so downstream must cast them.
        if (value is ViewerEndPopupUiState.PopupShowing) {
            downstream.emit(value)
        }
    }
}
