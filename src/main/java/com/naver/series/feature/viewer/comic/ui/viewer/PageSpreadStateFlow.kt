/*
 * Exposes an untyped source flow as a flow of spread states; each collection wraps the downstream
 * collector in PageSpreadStateCollector.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageSpreadStateFlow(
    private val flow: Flow<Any?>,
) : Flow<ComicPageSpreadState?> {
    override suspend fun collect(collector: FlowCollector<ComicPageSpreadState?>) {
        flow.collect(PageSpreadStateCollector(collector))
    }
}
