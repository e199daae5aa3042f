/*
 * Maps each settings UI state to a pair of useUserImage and backgroundImageIndex for the wrapped
 * collector, so true with index 3 becomes (true, 3).
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.ImageExtractSettingsUiState

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsPairCollector(
    private val collector: FlowCollector<Pair<Boolean, Int>>
): FlowCollector<ImageExtractSettingsUiState> {
    override suspend fun emit(value: ImageExtractSettingsUiState) {
        collector.emit(value.useUserImage to value.backgroundImageIndex)
    }
}
