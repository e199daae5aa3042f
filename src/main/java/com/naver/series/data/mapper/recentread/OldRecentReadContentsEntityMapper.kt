/*
 * Converts a domain RecentRead into an OldRecentReadContentsEntity row for the old recent-read
 * table, with no injected dependencies. Nullable state, badge and unit fields fall back to NONE
 * badges or empty text. The four continuous-read columns all come from landingVolumeInfo rather
 * than from the top-level volume.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.recentread.OldRecentReadContentsEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OldRecentReadContentsEntityMapper @Inject constructor() :
    Mapper<RecentRead, OldRecentReadContentsEntity> {
    /**
     * Writes a RecentRead into the old table layout. Fields RecentRead does not carry get fixed
     * defaults: empty genreName, ageRestriction 0, exclusive false, null contentsType and subtitle,
     * and readCount 0.
     */
    override fun map(source: RecentRead): OldRecentReadContentsEntity {
        // lastReadVolumeNo comes from volumeNo while continuousReadVolumeNo comes from
        // landingVolumeInfo, so the two can differ. landingType is stored as the enum constant's
        // name, so a constant X is written as the text "X". A null propertyBadgeList becomes a
        // one-element list holding PropertyBadge.NONE, never an empty list.
        return OldRecentReadContentsEntity(
            userId = source.userId,
            contentsNo = source.contentsNo,
            titleName = source.title,
            displayAuthor = source.displayAuthor,
            genreName = "",
            state = source.stateBadge ?: StateBadge.NONE,
            exclusive = false,
            thumbnailUrl = source.thumbnailUrl,
            squareThumbnailUrl = source.squareThumbnailUrl,
            lastReadDate = source.viewDate,
            lastReadVolumeNo = source.volumeNo,
            lastReadVolumeName = source.latestVolumeDisplayName,
            volumeUnitName = source.volumeUnitName ?: "",
            propertyBadgeList = source.propertyBadgeList ?: listOf(PropertyBadge.NONE),
            rightBottomBadgeList = source.rightBottomBadgeList ?: listOf(RightBottomBadge.NONE),
            serviceType = source.serviceType,
            contentsType = null,
            readCount = 0,
            continuousReadVolumeNo = source.landingVolumeInfo.volumeNo,
            continuousReadVolumeName = source.landingVolumeInfo.displayVolumeName,
            continuousReadVolumeFree = source.landingVolumeInfo.free,
            landingType = source.landingVolumeInfo.landingType.name,
            ageRestriction = 0,
            subtitle = null
        )
    }
}
