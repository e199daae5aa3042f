/*
 * Exposes a settings state flow as a flow of (useUserImage, backgroundImageIndex) pairs. Each
 * upstream value is converted by a SettingsPairCollector created for that collect call.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.ImageExtractSettingsUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsPairFlow(private val flow: Flow<ImageExtractSettingsUiState>) :
    Flow<Pair<Boolean, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Int>>) {
        flow.collect(SettingsPairCollector(collector))
    }
}
