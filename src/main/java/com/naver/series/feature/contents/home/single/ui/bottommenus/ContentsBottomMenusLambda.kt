/*
 * Renders the whole bottom-menu bar once with fixed sample values. A gift-box promotion, a
 * quick-view entry and a download session are bundled into one properties object and handed to
 * ContentsBottomMenus. Every callback is an empty lambda, so taps on the rendered bar change
 * nothing.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.GiftBoxPromotionModel
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

/**
 * The quickView and downloadSessionUiState values repeat those in the quick-view and six-and-three
 * download lambdas. The two trailing false values are positional. Kotlin accepts them after named
 * arguments only while each named argument above stays in its declared position, so reordering
 * those names breaks compilation.
 */
private val contentsBottomMenusLambda: @Composable () -> Unit = {
    ContentsBottomMenus(
        ContentsBottomMenusProperties(
            modifier = Modifier,
            giftBox = GiftBoxPromotionModel(
                issued = 0,
                promotionType = UseType.LEND,
                itemReceiveAble = 5,
                isReceiveItem = false
            ),
            receiveGiftBox = {},
            quickView = ContentsHome.QuickView(
                serviceType = ServiceType.NOVEL,
                contentsNo = 0,
                landingVolumeInfo = ContentsHome.QuickView.QuickViewLandingVolumeInfo(
                    volumeNo = 0,
                    landingType = LastReadLandingType.LAST_READ,
                    displayVolumeName = "displayVolumeName",
                    firstVolume = "subtitle",
                    landingAble = true,
                    usePurchaseButton = true
                ),
                volumeUnitName = "권",
                continueReadingVolumeInfo = null,
                hasLastRead = true
            ),
            scrollToVolume = {},
            startViewer = { _, _, _, _, _ -> },
            downloadSessionUiState = DownloadSessionUiState.Download(10, 6, 3, true, 0, 1),
            retryDownloadSession = { _, _ -> },
            cancelDownloadSession = {},
            openDownloadList = {},
            false,
            false
        )
    )
}
