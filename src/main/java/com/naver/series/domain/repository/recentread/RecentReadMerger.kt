package com.naver.series.domain.repository.recentread

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.recentread.LastReadVolumeInfo
import com.naver.series.domain.model.recentread.RecentRead

/**
 * Overlays contents data onto a recent-read entry; fields not set in copy keep their recentRead
 * values.
 */
class RecentReadMerger : MapperPair<RecentRead, Contents, RecentRead> {
    /**
     * Badge lists drop null items and fall back to a single NONE entry when the source is null or
     * empty, so they are never empty. volumeUnitName keeps the old value when contents has none. A
     * null lastReadLandingVolume sets the landing info to null.
     */
    override fun merge(recentRead: RecentRead, contents: Contents): RecentRead = recentRead.copy(
        title = contents.title,
        thumbnailUrl = contents.thumbnailUrl,
        squareThumbnailUrl = contents.squareThumbnailUrl,
        displayAuthor = contents.synopsis,
        rightBottomBadgeList = contents.coupons?.filterNotNull()?.takeIf { it.isNotEmpty() }
            ?: listOf(RightBottomBadge.NONE),
        propertyBadgeList = contents.authors?.filterNotNull()?.takeIf { it.isNotEmpty() }
            ?: listOf(PropertyBadge.NONE),
        stateBadge = contents.stateBadge,
        exclusive = contents.isExclusive,
        ageRestriction = contents.ageRestriction,
        lastReadLandingVolumeInfo = contents.lastReadLandingVolume?.let { volume ->
            LastReadVolumeInfo(
                landingType = volume.landingType,
                landingId = volume.contentsNo,
                seqNo = volume.volumeNo,
                displayVolumeName = volume.displayVolumeName,
                free = volume.isFree
            )
        },
        volumeUnitName = contents.volumeUnitName ?: recentRead.volumeUnitName,
        unreadVolume = contents.unreadVolume,
        integrationLogList = contents.genres,
    )
}
