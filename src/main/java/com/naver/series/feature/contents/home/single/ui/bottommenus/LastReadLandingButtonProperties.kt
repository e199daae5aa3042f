/*
 * Holds the inputs that decide whether the last-read landing button appears and what a tap does.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import com.naver.series.domain.model.badge.LastReadLandingType

data class LastReadLandingButtonProperties(
    val landingType: LastReadLandingType?,
    val rightVolumeFilter: Boolean,
    val scrollToVolume: () -> Unit
) {
    /**
     * Computed once per instance. A null or any other landing type hides the button, and so does a
     * true rightVolumeFilter.
     */
    val shouldShowButton = landingType in listOf(
        LastReadLandingType.LAST_READ,
        LastReadLandingType.NEXT_VOLUME
    ) && !rightVolumeFilter
}
