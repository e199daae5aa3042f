/*
 * Maps promotion badges to the top-right thumbnail badge, where only a contest promotion produces
 * one.
 */
package com.naver.series.common.ui.compose.component.thumbnail.mapper

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.PromotionBadge

fun PromotionBadge.toThumbnailTopRightBadge(): SeriesThumbnailProperties.TopRightBadge? {
    return when (this) {
        PromotionBadge.CONTEST -> {
            SeriesThumbnailProperties.TopRightBadge.CONTEST
        }

        else -> {
            null
        }
    }
}

fun List<PromotionBadge?>?.toThumbnailTopRightBadge(): SeriesThumbnailProperties.TopRightBadge? {
    // Only the first non-null entry is checked, so a contest after another promotion is ignored.
    return this
        ?.filterNotNull()
        ?.firstOrNull()
        ?.toThumbnailTopRightBadge()
}
