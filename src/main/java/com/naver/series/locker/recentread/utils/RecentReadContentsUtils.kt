/*
 * Refreshes a recent-read entry with the latest contents data, taken from either a raw contents
 * value object or a domain contents model. Both overloads return a copy that takes the title,
 * thumbnails, author, badges, exclusivity, last-read volume, age restriction and unread volume
 * from the contents. They keep the entry's own volume unit name when the contents has none. The
 * value-object version converts codes into domain types through badge lookups and the two given
 * mappers, while the domain version takes them as they are.
 */
package com.naver.series.locker.recentread.utils

import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.recentread.LastReadVolumeInfo
import com.naver.series.domain.model.recentread.RecentRead

// Badge lists fall back to a single NONE entry when missing or empty.
fun RecentRead.merge(
    contents: ContentsVO,
    restrictionTypeMapper: AgeRestrictionTypeMapper,
    unreadVolumeMapper: UnreadVolumeMapper,
) = copy(
    title = contents.title,
    thumbnail = contents.thumbnail,
    squareThumbnailUrl = contents.squareThumbnailUrl,
    displayAuthorName = contents.displayAuthorName,
    rightBottomBadgeList = contents.rightBottomBadgeList?.mapNotNull { RightBottomBadge.getBadge(it) }
        ?.ifEmpty { listOf(RightBottomBadge.NONE) }
        ?: listOf(RightBottomBadge.NONE),
    propertyBadgeList = contents.propertyBadgeList?.mapNotNull { PropertyBadge.getBadge(it) }
        ?.ifEmpty { listOf(PropertyBadge.NONE) }
        ?: listOf(PropertyBadge.NONE),
    stateBadge = StateBadge.getBadge(contents.stateBadge),
    exclusive = contents.exclusive,
    lastReadVolumeInfo = contents.lastReadLandingVolume?.run {
        // Built only when the contents carries a last-read landing volume; otherwise the merged
        // entry's lastReadVolumeInfo becomes null rather than keeping the old value, and
        // unreadVolume behaves the same way. The landing type code goes through
        // LastReadLandingType.getType.
        LastReadVolumeInfo(
            LastReadLandingType.getType(landingType),
            contentsNo,
            volumeNo,
            displayVolumeName,
            free,
        )
    },
    ageRestrictionType = restrictionTypeMapper.map(contents.ageRestrictionTypeV2),
    volumeUnitName = contents.volumeUnitName ?: volumeUnitName,
    unreadVolume = contents.unreadVolume?.run { unreadVolumeMapper.map(this) },
)

/**
 * Badge lists here drop null entries, and an empty or missing list becomes a single NONE entry, so
 * a list holding only null yields [NONE].
 */
fun RecentRead.merge(contents: Contents) = copy(
    title = contents.title,
    thumbnail = contents.thumbnail,
    squareThumbnailUrl = contents.squareThumbnailUrl,
    displayAuthorName = contents.displayAuthorName,
    rightBottomBadgeList = contents.rightBottomBadgeList?.filterNotNull()?.ifEmpty { listOf(RightBottomBadge.NONE) }
        ?: listOf(RightBottomBadge.NONE),
    propertyBadgeList = contents.propertyBadgeList?.filterNotNull()?.ifEmpty { listOf(PropertyBadge.NONE) }
        ?: listOf(PropertyBadge.NONE),
    stateBadge = contents.stateBadge,
    exclusive = contents.exclusive,
    lastReadVolumeInfo = contents.lastReadLandingVolume?.run {
        // Unlike the value-object overload, landingType is already a domain type and is passed
        // through unchanged.
        LastReadVolumeInfo(
            landingType,
            contentsNo,
            volumeNo,
            displayVolumeName,
            free,
        )
    },
    ageRestrictionType = contents.ageRestrictionTypeV2,
    volumeUnitName = contents.volumeUnitName ?: volumeUnitName,
    unreadVolume = contents.unreadVolume,
)
