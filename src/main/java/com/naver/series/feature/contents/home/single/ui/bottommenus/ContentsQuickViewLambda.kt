/*
 * Renders the quick-view entry alone with a fixed novel-type QuickView. Its landing volume uses
 * the last-read landing type, is landing-able and shows the purchase button. The scroll and viewer
 * callbacks do nothing.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.ContentsHome

/**
 * This QuickView is identical to the one in the bottom-menus lambda. It pairs a null
 * continueReadingVolumeInfo with hasLastRead true. The trailing false is positional and compiles
 * only while the named arguments before it keep their declared order.
 */
private val quickViewLambda: @Composable () -> Unit = {
    ContentsQuickView(
        ContentsQuickViewProperties(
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
            false
        )
    )
}
