/*
 * Collector that forwards only ViewerUiState.Loading values from an untyped stream and drops
 * everything else.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState

import kotlinx.coroutines.flow.FlowCollector

// 로딩 상태만 전달
internal class DrmFileStateLoadingCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The is check also rejects null.
        if (value is ViewerUiState.Loading) {
            downstream.emit(value)
        }
    }
}
