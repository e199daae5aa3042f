/*
 * Turns each page state into one Float: one minus the first entry of pageShowingRate, or zero when
 * that entry is missing.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapCollector(
    private val collector: FlowCollector<Float>,
) : FlowCollector<NovelViewerPageState> {
    override suspend fun emit(value: NovelViewerPageState) {
        // Example: a first rate of 0.25 emits 0.75, and an empty pageShowingRate emits 0f, not 1f.
        collector.emit(value.pageShowingRate.getOrNull(0)?.let { 1f - it } ?: 0f)
    }
}
