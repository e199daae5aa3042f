package com.naver.series.feature.viewer.common.end

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [flow] 가 방출하는 값 중 EndViewUiState.LoadedUiState 타입인 값만 방출하는 Flow
 */
private class LoadedUiStateFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps the given collector anew, so every collection is filtered.
        flow.collect(LoadedUiStateCollector(collector))
    }
}
