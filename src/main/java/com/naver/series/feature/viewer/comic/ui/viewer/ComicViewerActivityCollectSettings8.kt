/*
 * Reduces a feature flag, the viewer type and a configuration to two flags for the viewer.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.content.res.Configuration
import com.naver.series.domain.model.viewer.ComicViewerType

internal fun combine(
    isBookFoldFeatureEnabled: Boolean,
    viewerType: ComicViewerType,
    configuration: Configuration,
): Pair<Boolean, Boolean> {
    // The first flag holds only when the feature is on, the viewer is SCROLL and the screen is
    // wide; night mode passes through unchanged.
    return Pair(
        isBookFoldFeatureEnabled && viewerType == ComicViewerType.SCROLL && configuration.isWideScreen,
        configuration.isNightMode,
    )
}
