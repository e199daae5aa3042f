/*
 * Collects everything the contents toolbar needs into one value: scroll state, title, height,
 * flags, the home UI state, and callbacks for navigation, favorite and alarm updates, downloads,
 * purchase screens, the SNS popup and the settings notice.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Dp

import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState

/**
 * Only onClickNavigation is nullable. updateIsFavorite and updateIsSetAlarm each take a Boolean.
 */
data class ContentsToolbarProperties(
    val onClickNavigation: (() -> Unit)?,
    val scrollState: ScrollState,
    val title: String,
    val toolbarHeight: Dp,
    val hasFreeVolume: Boolean,
    val downloadRetentionVolumes: () -> Unit,
    val updateIsFavorite: (Boolean) -> Unit,
    val updateIsSetAlarm: (Boolean) -> Unit,
    val contentsHomeUiState: ContentsHomeUiState,
    val showSnsPostPopup: (ContentsHome.Contents) -> Unit,
    val startPurchaseHistoryActivity: () -> Unit,
    val startFreeMultiPurchaseActivity: () -> Unit,
    val markSettingsUpdateShown: () -> Unit,
)
