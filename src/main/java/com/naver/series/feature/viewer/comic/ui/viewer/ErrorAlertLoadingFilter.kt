/*
 * Wraps a flow so each collection passes values through the loading-only collector, forwarding
 * just ViewerUiState.Loading items.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorAlertLoadingFilter(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ErrorAlertLoadingFilterCollector(collector))
    }
}
