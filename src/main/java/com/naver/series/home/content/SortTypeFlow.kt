/*
 * Narrows a stream of contents UI parameters to their sort types. It emits one sort type per
 * upstream value, in the same order.
 */
package com.naver.series.home.content

import com.naver.series.home.common.ListOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ContentsUiStateParameters]를 [ListOptions.SortTypeUiState] 형태로 매핑한다.
 */
internal class SortTypeFlow(private val source: Flow<ContentsUiStateParameters>) :
    Flow<ListOptions.SortTypeUiState> {
    override suspend fun collect(collector: FlowCollector<ListOptions.SortTypeUiState>) {
        // Each call to collect collects the source again.
        source.collect(SortTypeCollector(collector))
    }

    /** [ContentsUiStateParameters]의 정렬 타입만 전달한다. */
    private class SortTypeCollector(
        private val collector: FlowCollector<ListOptions.SortTypeUiState>
    ) : FlowCollector<ContentsUiStateParameters> {
        override suspend fun emit(value: ContentsUiStateParameters) {
            // Repeated sort types are emitted again, because no deduplication happens here.
            collector.emit(value.sortType)
        }
    }
}
