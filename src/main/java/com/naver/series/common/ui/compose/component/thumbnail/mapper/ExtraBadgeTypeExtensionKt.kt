/*
 * Maps extra badges to the bottom-left thumbnail badge; the list overload picks the first entry
 * whose type is non-null and converts only that one.
 */
package com.naver.series.common.ui.compose.component.thumbnail.mapper

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType

/**
 * Three types pass the badge's description through as the label text, and every other type yields
 * no badge.
 */
fun ExtraBadge.toThumbnailBottomLeftBadge(): SeriesThumbnailProperties.BottomLeftBadge? {
    return when (dataType) {
        ExtraBadgeType.FREE_VOLUME -> {
            SeriesThumbnailProperties.BottomLeftBadge.FreeVolume(
                freeVolumeText = data.description,
            )
        }

        ExtraBadgeType.BUNDLE_BARGAIN -> {
            SeriesThumbnailProperties.BottomLeftBadge.BundleBargain(
                bundleBargainText = data.description,
            )
        }

        ExtraBadgeType.BUNDLE_ALL_VOLUME_BOUND -> {
            SeriesThumbnailProperties.BottomLeftBadge.BundleAllVolumeBound(
                bundleAllVolumeBoundText = data.description,
            )
        }

        else -> null
    }
}

fun List<ExtraBadge?>?.toThumbnailBottomLeftBadge(): SeriesThumbnailProperties.BottomLeftBadge? {
    // An entry with a known but unsupported type still wins the pick and yields null, so a
    // supported badge later in the list is not shown.
    val extraBadge = this?.firstOrNull {
        it?.dataType != null
    } ?: return null
    return extraBadge.toThumbnailBottomLeftBadge()
}
