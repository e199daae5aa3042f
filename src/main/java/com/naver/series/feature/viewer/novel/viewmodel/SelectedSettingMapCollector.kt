/*
 * Maps each NovelViewerSelectedSettings emission through the selector lambda and forwards the
 * extracted value, which may be null, to the downstream collector.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedSettingMapCollector(
    private val collector: FlowCollector<Any?>,
    private val selector: NovelViewerSelectedSettings.() -> Any?,
) : FlowCollector<NovelViewerSelectedSettings> {
    override suspend fun emit(value: NovelViewerSelectedSettings) {
        // Upstream order is kept, and an exception thrown by the selector propagates out of emit.
        collector.emit(value.let(selector))
    }
}
