/*
 * Converts a RecentRead into the OldRecentOpenContents shape field by field. Fields the source
 * lacks get fixed values: an empty author and landingUrlScheme, remainTime 0, isUnify false, no
 * unifyBadge, and 0 subscription days. Nullable source values are replaced by defaults, so the
 * result carries no nulls for them. The landing fields all come from source.landingVolumeInfo.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.recentread.OldRecentOpenContents
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recentread.RecentRead

class RecentReadToOldRecentOpenContentsMapper: Mapper<RecentRead, OldRecentOpenContents> {
    override fun map(source: RecentRead): OldRecentOpenContents {
        // Both imgUrl and thumbnailUrl take source.thumbnailUrl. A missing badge list becomes a
        // one-entry list holding the NONE badge, not an empty list. landingType is stored by its
        // name.
        return OldRecentOpenContents(
            userId = source.userId,
            contentsNo = source.contentsNo,
            title = source.title,
            displayAuthor = source.displayAuthor,
            author = "",
            stateBadge = source.stateBadge ?: StateBadge.NONE,
            remainTime = 0,
            imgUrl = source.thumbnailUrl,
            thumbnailUrl = source.thumbnailUrl,
            viewDate = source.viewDate,
            volumeNo = source.volumeNo,
            displayVolumeName = source.latestVolumeDisplayName,
            volumeUnitName = source.volumeUnitName ?: "",
            propertyBadgeList = source.propertyBadgeList ?: listOf(PropertyBadge.NONE),
            rightBottomBadgeList = source.rightBottomBadgeList ?: listOf(RightBottomBadge.NONE),
            serviceType = source.serviceType,
            isUnify = false,
            unifyBadge = null,
            unifySubscriptionPeriodDays = 0,
            landingVolumeNo = source.landingVolumeInfo.volumeNo,
            landingVolumeDisplayName = source.landingVolumeInfo.displayVolumeName,
            isFreeToLanding = source.landingVolumeInfo.free,
            landingType = source.landingVolumeInfo.landingType.name,
            landingUrlScheme = ""
        )
    }
}
