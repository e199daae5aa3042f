/*
 * Reduces each settings UI state to a user-image flag and background index, then applies that
 * selection to the fragment.
 */
package com.naver.series.feature.viewer.novel.fragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectSettingsState(fragment: ImageExtractFragment) {
    SettingsPairFlow(fragment.viewModelInstance.settingsUiState)
        .collect(SettingsSelectionCollector(fragment))
}
