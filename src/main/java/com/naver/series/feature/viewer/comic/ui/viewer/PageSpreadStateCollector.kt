/*
 * Reduces each upstream pair of spread state and integer triple, the shape collectSettings11
 * returns, to its spread state.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.FlowCollector

internal class PageSpreadStateCollector(
    private val collector: FlowCollector<ComicPageSpreadState?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit only such pairs; any other value fails the cast.
        collector.emit((value as Pair<ComicPageSpreadState, Triple<Int, Int, Int>>).first)
    }
}
