/*
 * Flattens one recommendation group into display rows, one row per item in its data list, each
 * tagged with the group's ItemType. UserToItem, ItemToItem and ReadingToItem build the thumbnail
 * inline from the three badge lists. The image is blocked when the user is not adult certified and
 * the item has an AppointedRestriction. AuthorOther delegates thumbnail building to
 * toThumbnailProperties with the same certification flag.
 */
package com.naver.series.feature.contents.home.single.volume.responsive

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.ContentsHomeRecommendItem

/**
 * contentsTitle is read only by the ItemToItem branch, which stores it in its ItemType.
 * ReadingToItem stores each item's unreadVolumeCount in its ItemType instead.
 */
internal fun ContentsHomeRecommendItem.toResponsivePresentationData(contentsTitle: String, isAdultCertified: Boolean): List<ResponsiveRecommendPresentationData> {
    // Each branch maps element by element, so an empty data list gives an empty list. The output
    // order follows the input order. ItemToItem and ReadingToItem set genreName to null.
    // UserToItem and AuthorOther copy it from the item.
    return when (this) {
        is ContentsHomeRecommendItem.UserToItem -> data.map { contents ->
            ResponsiveRecommendPresentationData(
                type = ResponsiveRecommendPresentationData.ItemType.UserToItem,
                contentsNo = contents.contentsNo,
                thumbnailProperties = SeriesThumbnailProperties(
                    url = contents.thumbnail,
                    isAdultBlock = !isAdultCertified && contents.ageRestriction is AgeRestriction.AppointedRestriction,
                    topLeftBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomLeftBadge = contents.extraBadgeList.toThumbnailBottomLeftBadge(),
                    bottomRightBadge = contents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                ),
                stateBadge = contents.stateBadge,
                ageRestriction = contents.ageRestriction,
                title = contents.title,
                serviceType = contents.serviceType,
                genreName = contents.genreName,
                authorName = contents.displayAuthorName,
                integrationLogList = contents.integrationLogList,
            )
        }
        is ContentsHomeRecommendItem.ItemToItem -> data.map { contents ->
            ResponsiveRecommendPresentationData(
                type = ResponsiveRecommendPresentationData.ItemType.ItemToItem(contentsTitle),
                contentsNo = contents.contentsNo,
                thumbnailProperties = SeriesThumbnailProperties(
                    url = contents.thumbnail,
                    isAdultBlock = !isAdultCertified && contents.ageRestriction is AgeRestriction.AppointedRestriction,
                    topLeftBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomLeftBadge = contents.extraBadgeList.toThumbnailBottomLeftBadge(),
                    bottomRightBadge = contents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                ),
                stateBadge = contents.stateBadge,
                ageRestriction = contents.ageRestriction,
                title = contents.title,
                serviceType = contents.serviceType,
                genreName = null,
                authorName = contents.displayAuthorName,
                integrationLogList = contents.integrationLogList,
            )
        }
        is ContentsHomeRecommendItem.ReadingToItem -> data.map { contents ->
            ResponsiveRecommendPresentationData(
                type = ResponsiveRecommendPresentationData.ItemType.ReadingToItem(contents.unreadVolumeCount),
                contentsNo = contents.contentsNo,
                thumbnailProperties = SeriesThumbnailProperties(
                    url = contents.thumbnail,
                    isAdultBlock = !isAdultCertified && contents.ageRestriction is AgeRestriction.AppointedRestriction,
                    topLeftBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomLeftBadge = contents.extraBadgeList.toThumbnailBottomLeftBadge(),
                    bottomRightBadge = contents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                ),
                stateBadge = contents.stateBadge,
                ageRestriction = contents.ageRestriction,
                title = contents.title,
                serviceType = contents.serviceType,
                genreName = null,
                authorName = contents.displayAuthorName,
                integrationLogList = contents.integrationLogList,
            )
        }
        is ContentsHomeRecommendItem.AuthorOther -> data.map { contents ->
            ResponsiveRecommendPresentationData(
                type = ResponsiveRecommendPresentationData.ItemType.AuthorOther,
                contentsNo = contents.totalCount,
                thumbnailProperties = contents.toThumbnailProperties(isAdultCertified),
                stateBadge = contents.stateBadge,
                ageRestriction = contents.ageRestriction,
                title = contents.title,
                serviceType = contents.serviceType,
                genreName = contents.genreName,
                authorName = contents.title,
                integrationLogList = contents.integrationLogList,
            )
        }
    }
}
