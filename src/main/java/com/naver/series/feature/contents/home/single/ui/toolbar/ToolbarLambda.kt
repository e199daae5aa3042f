/*
 * Renders ContentsToolbar with fixed values and empty callbacks. The title text and free-volume
 * flag are constants, and the UI state is a default ContentsHomeUiState.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.toolbar.ToolbarHeight
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import timber.log.Timber

internal object ToolbarLambda {
    @Composable
    fun renderToolbar() {
        // Remembered here, so each place this composable is used keeps its own scroll state.
        val scrollState = androidx.compose.foundation.rememberScrollState()
        ContentsToolbar(
            ContentsToolbarProperties(
                onClickNavigation = ::logNavigation,
                scrollState = scrollState,
                title = "title",
                toolbarHeight = ToolbarHeight,
                hasFreeVolume = true,
                downloadRetentionVolumes = ::doNothingFourth,
                updateIsFavorite = ::onFirstToggle,
                updateIsSetAlarm = ::onSecondToggle,
                contentsHomeUiState = ContentsHomeUiState(),
                showSnsPostPopup = ::onContentsSelected,
                startPurchaseHistoryActivity = ::doNothingFirst,
                startFreeMultiPurchaseActivity = ::doNothingSecond,
                markSettingsUpdateShown = ::doNothingThird
            )
        )
    }

    /**
     * Navigation is the only callback that does anything: it writes a debug log line.
     */
    private fun logNavigation() { Timber.d("navigation") }
    /**
     * These callbacks do nothing. Each one only matches the parameter shape its toolbar property
     * expects: no arguments, a Boolean, or a ContentsHome.Contents.
     */
    private fun doNothingFirst() {}
    private fun doNothingSecond() {}
    private fun doNothingThird() {}
    private fun doNothingFourth() {}
    private fun onFirstToggle(value: Boolean) {}
    private fun onSecondToggle(value: Boolean) {}
    private fun onContentsSelected(value: ContentsHome.Contents) {}
}
