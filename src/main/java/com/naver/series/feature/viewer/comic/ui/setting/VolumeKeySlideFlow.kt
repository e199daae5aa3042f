/*
 * Turns each upstream BottomToolbarUiState into a Boolean that is true only for the SLIDE viewer
 * type, collecting upstream only on demand.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VolumeKeySlideFlow(private val upstream: Flow<BottomToolbarUiState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VolumeKeySlideMapCollector(collector))
    }
}
