/*
 * Flow that narrows an untyped upstream to loading states by collecting it through a new
 * DrmFileStateLoadingCollector each time.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 로딩 상태만 전달
internal class DrmFileStateLoadingFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DrmFileStateLoadingCollector(collector))
    }
}
