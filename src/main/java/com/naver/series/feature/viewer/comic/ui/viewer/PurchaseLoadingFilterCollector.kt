/*
 * Passes ViewerUiState.Loading values through to the wrapped collector and drops every other
 * value, including null, without emitting anything in its place.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState

import kotlinx.coroutines.flow.FlowCollector

class PurchaseLoadingFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ViewerUiState.Loading -> {
                collector.emit(value)
            }
        }
    }
}
