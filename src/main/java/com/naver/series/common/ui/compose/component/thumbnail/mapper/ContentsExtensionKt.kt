/*
 * Builds a content item's thumbnail properties, reducing each of its four badge lists to at most
 * one corner badge through this package's list mappers.
 */
package com.naver.series.common.ui.compose.component.thumbnail.mapper

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.contents.Contents

fun Contents.toThumbnailProperties(isAdultCertified: Boolean): SeriesThumbnailProperties = SeriesThumbnailProperties(
    url = thumbnail,
    isAdultBlock = !isAdultCertified && isAppointedRestriction,
    topLeftBadge = propertyBadgeList.toThumbnailTopLeftBadge(),
    topRightBadge = promotionBadgeList.toThumbnailTopRightBadge(),
    bottomLeftBadge = extraBadgeList.toThumbnailBottomLeftBadge(),
    bottomRightBadge = rightBottomBadgeList.toThumbnailBottomRightBadge(),
)
