package com.naver.series.feature.viewer.common.end

import com.naver.series.feature.viewer.common.end.model.EndViewUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 전달받은 값이 [EndViewUiState.LoadedUiState] 인 경우에만
 * [collector] 로 [FlowCollector.emit] 을 호출하는 FlowCollector
 */
internal class LoadedUiStateCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, including null, is dropped without emitting anything downstream.
        if (value is EndViewUiState.LoadedUiState) {
            collector.emit(value)
        }
    }
}
