/*
 * Maps property badges to the top-left thumbnail badge by converting only the first non-null entry
 * of the list.
 */
package com.naver.series.common.ui.compose.component.thumbnail.mapper

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.PropertyBadge

fun List<PropertyBadge?>?.toThumbnailTopLeftBadge(): SeriesThumbnailProperties.TopLeftBadge? {
    // A null or all-null list gives no badge, and an unmapped first entry hides any mapped one
    // after it.
    return this
        ?.filterNotNull()
        ?.firstOrNull()
        ?.toThumbnailTopLeftBadge()
}

fun PropertyBadge.toThumbnailTopLeftBadge(): SeriesThumbnailProperties.TopLeftBadge? {
    return when (this) {
        PropertyBadge.ADVERTISEMENT_REWARD -> SeriesThumbnailProperties.TopLeftBadge.AdvertisementReward
        PropertyBadge.HOURLY_FREE -> SeriesThumbnailProperties.TopLeftBadge.HourlyFree
        PropertyBadge.TIMEDEAL -> SeriesThumbnailProperties.TopLeftBadge.TimeDeal
        PropertyBadge.OTTOCOU -> SeriesThumbnailProperties.TopLeftBadge.DailyFree
        else -> {
            null
        }
    }
}
