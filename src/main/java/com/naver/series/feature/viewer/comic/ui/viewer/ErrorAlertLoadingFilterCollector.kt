/*
 * Forwards only ViewerUiState.Loading values to the wrapped collector; any other value, including
 * null, is dropped, so downstream sees Loading states alone.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState

import kotlinx.coroutines.flow.FlowCollector

class ErrorAlertLoadingFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ViewerUiState.Loading -> collector.emit(value)
        }
    }
}
