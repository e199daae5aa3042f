/*
 * Builds a composable lambda that renders LastReadLandingButton for a given landing type and
 * filter flag.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable

import com.naver.series.domain.model.badge.LastReadLandingType

/**
 * scrollToVolume is a no-op, so this lambda can only show whether the button appears and how it
 * looks.
 */
private fun PreviewContent(
    landingType: LastReadLandingType?,
    rightVolumeFilter: Boolean,
): @Composable () -> Unit = {
    LastReadLandingButton(
        properties = LastReadLandingButtonProperties(
            landingType = landingType,
            rightVolumeFilter = rightVolumeFilter,
            scrollToVolume = {},
        ),
    )
}
