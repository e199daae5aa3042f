/*
 * Holds the items of the recent-read list: a Contents row or the single More entry. A Contents row
 * can be built from either a RecentRead or a domain Contents through its secondary constructors.
 * Both constructors derive the same values: isUpdated, the square thumbnail fallback, the unread
 * count and hasUnreadVolume. Neither one fills the news banner fields, so those stay null unless
 * the primary constructor sets them.
 */
package com.naver.series.feature.home.recommend.recentread

import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recentread.NewsContentsBanner
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.android.parseInstant
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge

sealed class RecentReadUiState {
    data class Contents(
        val userId: String,
        val thumbnailUrl: String,
        val propertyBadgeList: List<PropertyBadge>?,
        val rightBottomBadgeList: List<RightBottomBadge>?,
        val ageRestriction: AgeRestriction,
        val title: String,
        val displayAuthor: String,
        val stateBadge: StateBadge?,
        val exclusive: Boolean,
        val viewDate: Long,
        val contentsNo: Int,
        val isUpdated: Boolean,
        val volumeUnitName: String?,
        val landingVolumeInfo: RecentRead.LandingVolumeInfo,
        val squareThumbnailUrl: String,
        val unreadVolumeCount: Int,
        val hasUnreadVolume: Boolean,
        val integrationLogList: List<IntegrationLog>?,
        val newsBannerType: NewsContentsBanner.Type? = null,
        val newsDescription: String? = null,
        val newsSubDescription: String? = null
    ) : RecentReadUiState() {
        /**
         * Maps a RecentRead field by field. isUpdated is true only for StateBadge.UP, and
         * squareThumbnailUrl falls back to thumbnailUrl when it is null. The unread count becomes
         * 0 when unreadVolume or its count is null, so a count of 3 gives unreadVolumeCount 3 and
         * hasUnreadVolume true, while null gives 0 and false.
         */
        constructor(recentRead: RecentRead) : this(
            recentRead.userId,
            recentRead.thumbnailUrl,
            recentRead.propertyBadgeList,
            recentRead.rightBottomBadgeList,
            recentRead.ageRestriction,
            recentRead.title,
            recentRead.displayAuthor,
            recentRead.stateBadge,
            recentRead.exclusive,
            recentRead.viewDate,
            recentRead.contentsNo,
            recentRead.stateBadge == StateBadge.UP,
            recentRead.volumeUnitName,
            recentRead.landingVolumeInfo,
            recentRead.squareThumbnailUrl ?: recentRead.thumbnailUrl,
            recentRead.unreadVolume?.volumeCount ?: 0,
            (recentRead.unreadVolume?.volumeCount ?: 0) > 0,
            recentRead.integrationLogList
        )

        /**
         * Builds a row from a domain Contents and the given userId, and requires
         * lastReadLandingVolume to be present. requireNotNull throws IllegalArgumentException when
         * it is null. viewDate is the parsed viewDate in epoch milliseconds and becomes 0L when
         * the volume or the parsed instant is null.
         */
        constructor(
            contents: com.naver.series.domain.model.contents.Contents,
            userId: String
        ) : this(
            userId,
            contents.thumbnailUrl,
            contents.propertyBadgeList,
            contents.rightBottomBadgeList,
            contents.ageRestriction,
            contents.title,
            contents.displayAuthorName,
            contents.stateBadge,
            contents.exclusive,
            contents.lastReadLandingVolume?.viewDate.parseInstant()?.toEpochMilli() ?: 0L,
            contents.contentsNo,
            contents.stateBadge == StateBadge.UP,
            contents.volumeUnitName,
            requireNotNull(contents.lastReadLandingVolume).run {
                // The landing type defaults to LAST_READ when it is null. The service type is
                // converted by looking up the name of contents.serviceType with
                // ServiceType.findByName.
                RecentRead.LandingVolumeInfo(
                    landingType ?: LastReadLandingType.LAST_READ,
                    contents.contentsNo,
                    volumeNo,
                    ServiceType.findByName(contents.serviceType.name),
                    displayVolumeName,
                    free
                )
            },
            contents.squareThumbnailUrl ?: contents.thumbnailUrl,
            contents.unreadVolume?.volumeCount ?: 0,
            (contents.unreadVolume?.volumeCount ?: 0) > 0,
            contents.integrationLogList
        )
    }

    /**
     * A stateless singleton entry that carries no contents data and sits alongside the Contents
     * rows.
     */
    object More : RecentReadUiState()
}
