package com.naver.series.viewer.ui.novel.extract

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-empty lists of the source flow.
private class NonEmptyListFlow<T>(
    private val source: Flow<List<T>>
) : Flow<List<T>> {
    /**
     * Empty lists are dropped entirely, so collectors never see an empty emission.
     */
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        source.collect {
            if (it.isNotEmpty()) {
                collector.emit(it)
            }
        }
    }
}
