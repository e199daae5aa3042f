/*
 * Bundles the quick-view data and the scroll and viewer callbacks that the bottom bar reads.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.ContentsHome

/**
 * A null quickView is allowed; the bar then shows first-volume text and ignores main-button
 * clicks.
 */
data class ContentsQuickViewProperties(
    val quickView: ContentsHome.QuickView?,
    val scrollToVolume: () -> Unit,
    val startViewer: (
        contentsNo: Long?,
        volumeNo: Long?,
        serviceType: ServiceType?,
        volumeTitle: String?,
        isFree: Boolean?
    ) -> Unit,
    val rightVolumeFilter: Boolean
)
