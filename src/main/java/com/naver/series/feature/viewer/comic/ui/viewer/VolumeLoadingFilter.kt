/*
 * Wraps a flow so that collecting it re-collects the source through a collector keeping only
 * Loading states.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VolumeLoadingFilter(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(VolumeLoadingFilterCollector(collector))
    }
}
