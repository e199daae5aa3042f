/*
 * Forwards a value to the wrapped collector only when it is a ViewerUiState.Loading; all other
 * values and null produce no emission.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState

import kotlinx.coroutines.flow.FlowCollector

class VolumeLoadingFilterCollector(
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
