/*
 * Adapts an untyped flow of configurations into a flow of layout triples, with every collect using
 * a new collector bound to this activity.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenLayoutTripleFlow(
    private val flow: Flow<Any?>,
    private val activity: ComicViewerActivity,
) : Flow<Triple<Int, Int, Int>?> {
    override suspend fun collect(collector: FlowCollector<Triple<Int, Int, Int>?>) {
        flow.collect(ScreenLayoutTripleCollector(collector, activity))
    }
}
