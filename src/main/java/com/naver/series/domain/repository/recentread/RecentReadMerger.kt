/*
 * Overlays the display fields of a Contents onto a RecentRead and returns a copy; any field not
 * named in the copy call keeps the RecentRead's value. Badge lists that are empty or hold only
 * nulls fall back to a single NONE badge. volumeUnitName keeps the old value when Contents has
 * none.
 */
package com.naver.series.domain.repository.recentread

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.recentread.LastReadVolumeInfo
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Inject

/**
 * Holds no state and has an empty injectable constructor, so any instance behaves the same.
 */
class RecentReadMerger @Inject constructor() {
    /**
     * Nulls are dropped from each badge list before the emptiness check, so [null, null] becomes
     * empty and yields listOf(NONE). Unlike volumeUnitName, lastReadLandingVolumeInfo is set to
     * null when Contents has no landing volume rather than keeping the old value.
     */
    fun merge(recentRead: RecentRead, contents: Contents): RecentRead = recentRead.copy(
        title = contents.title,
        thumbnailUrl = contents.thumbnailUrl,
        squareThumbnailUrl = contents.squareThumbnailUrl,
        displayAuthor = contents.displayAuthorName,
        rightBottomBadgeList = contents.rightBottomBadgeList?.filterNotNull()?.takeIf { it.isNotEmpty() }
            ?: listOf(RightBottomBadge.NONE),
        propertyBadgeList = contents.propertyBadgeList?.filterNotNull()?.takeIf { it.isNotEmpty() }
            ?: listOf(PropertyBadge.NONE),
        stateBadge = contents.stateBadge,
        exclusive = contents.exclusive,
        ageRestriction = contents.ageRestriction,
        lastReadLandingVolumeInfo = contents.lastReadLandingVolume?.let { volume ->
            LastReadVolumeInfo(
                landingType = volume.landingType,
                contentsNo = volume.contentsNo,
                volumeNo = volume.volumeNo,
                displayVolumeName = volume.displayVolumeName,
                free = volume.free
            )
        },
        volumeUnitName = contents.volumeUnitName ?: recentRead.volumeUnitName,
        unreadVolume = contents.unreadVolume,
        integrationLogList = contents.integrationLogList,
    )
}
