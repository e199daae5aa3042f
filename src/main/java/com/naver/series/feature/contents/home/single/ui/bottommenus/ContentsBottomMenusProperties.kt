/*
 * Bundles every value and callback that ContentsBottomMenus needs, which that composable splits
 * into gift box, download session and quick view properties.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.ui.Modifier
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.GiftBoxPromotionModel
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

/**
 * The startViewer arguments are untyped and are passed unchanged to the quick view.
 * retryDownloadSession takes a start and end request id. offlineMode decides whether the quick
 * view is shown.
 */
data class ContentsBottomMenusProperties(
    val modifier: Modifier,
    val giftBox: GiftBoxPromotionModel?,
    val receiveGiftBox: (GiftBoxPromotionModel?) -> Unit,
    val quickView: ContentsHome.QuickView?,
    val scrollToVolume: () -> Unit,
    val startViewer: (
        target: Any?,
        fromViewOption: Any?,
        updateQuickView: Any?,
        scrollToTop: Any?,
        defaultErrorHandler: Any?,
    ) -> Unit,
    val downloadSessionUiState: DownloadSessionUiState,
    val retryDownloadSession: (
        startReqId: Long,
        endReqId: Long,
    ) -> Unit,
    val cancelDownloadSession: () -> Unit,
    val openDownloadList: () -> Unit,
    val offlineMode: Boolean,
    val rightVolumeFilter: Boolean,
)
