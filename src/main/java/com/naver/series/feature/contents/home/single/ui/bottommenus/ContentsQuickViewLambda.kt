package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.ContentsHome

/**
 * Repeats the quick view data of the bottom menus sample, so both receive identical input. The
 * unnamed trailing false binds by position and must stay the last constructor parameter.
 */
private val quickViewLambda: @Composable () -> Unit = {
    ContentsQuickView(
        ContentsQuickViewProperties(
            quickView = ContentsHome.QuickView(
                contentType = ServiceType.NOVEL,
                contentId = 0,
                landingInfo = ContentsHome.QuickView.QuickViewLandingVolumeInfo(
                    volumeId = 0,
                    landingType = LastReadLandingType.LAST_READ,
                    displayVolumeName = "displayVolumeName",
                    displayVolumeSubName = "subtitle",
                    landingAble = true,
                    usePurchaseButton = true
                ),
                seriesTitle = "권",
                continueReadingVolumeInfo = null,
                useLastReadLink = true
            ),
            scrollToVolume = {},
            startViewer = { _, _, _, _, _ -> },
            false
        )
    )
}
