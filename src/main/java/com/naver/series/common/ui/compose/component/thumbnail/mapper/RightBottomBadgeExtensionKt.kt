/*
 * Maps right-bottom badges to the bottom-right thumbnail badge, which only the series-edition
 * value produces.
 */
package com.naver.series.common.ui.compose.component.thumbnail.mapper

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.RightBottomBadge

fun RightBottomBadge?.toThumbnailBottomRightBadge(): SeriesThumbnailProperties.BottomRightBadge? {
    return when (this) {
        RightBottomBadge.SERIES_EDITION -> SeriesThumbnailProperties.BottomRightBadge.SERIES_EDITION
        else -> null
    }
}

fun List<RightBottomBadge?>?.toThumbnailBottomRightBadge(): SeriesThumbnailProperties.BottomRightBadge? {
    // Only the first non-null entry is converted, so an empty, null or all-null list yields no
    // badge.
    val item = this?.firstOrNull { it != null } ?: return null
    return item.toThumbnailBottomRightBadge()
}
