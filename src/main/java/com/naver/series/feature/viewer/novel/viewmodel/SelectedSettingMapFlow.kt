/*
 * Wraps a settings flow so that collectors receive only the field chosen by the selector, with the
 * mapping done in SelectedSettingMapCollector.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedSettingMapFlow(
    private val flow: Flow<NovelViewerSelectedSettings>,
    private val selector: NovelViewerSelectedSettings.() -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is deduplicated here: each upstream emission produces exactly one downstream
        // emission.
        flow.collect(SelectedSettingMapCollector(collector, selector))
    }
}
