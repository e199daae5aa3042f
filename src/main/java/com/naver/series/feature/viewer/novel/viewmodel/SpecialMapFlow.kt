/*
 * Exposes page states as a Float stream, with each value computed by SpecialMapCollector.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapFlow(private val flow: Flow<NovelViewerPageState>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Every collect call starts a fresh collection of the wrapped page-state flow.
        flow.collect(SpecialMapCollector(collector))
    }
}
