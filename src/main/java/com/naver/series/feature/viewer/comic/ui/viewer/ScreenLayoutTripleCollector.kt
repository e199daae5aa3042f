package com.naver.series.feature.viewer.comic.ui.viewer

import android.content.res.Configuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each upstream Configuration into the activity's layout triple via
 * ComicViewerActivity.getLayoutTriple and forwards it downstream.
 */
class ScreenLayoutTripleCollector(
    private val collector: FlowCollector<Triple<Int, Int, Int>?>,
    private val activity: ComicViewerActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must carry only Configuration values; a null or other type fails the cast and
        // ends collection.
        collector.emit(ComicViewerActivity.getLayoutTriple(activity, value as Configuration))
    }
}
