/*
 * Builds an updated RecentRead by copying it with display data taken from a remote Contents.
 * Fields not listed in the copy keep their stored values.
 */
package com.naver.series.locker.recentread.utils

import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.recentread.LastReadVolumeInfo
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.home.model.Contents

/**
 * Badge lists drop null entries, and a null or empty result becomes a single NONE badge; for
 * example, [null] gives [RightBottomBadge.NONE]. Only volumeUnitName falls back to the stored
 * value when the remote value is null. The other listed fields take the remote values as they are.
 */
fun RecentRead.merge(
    contents: Contents,
    restrictionTypeMapper: AgeRestrictionTypeMapper
) = this.copy(
    title = contents.title,
    thumbnail = contents.thumbnail,
    displayAuthorName = contents.displayAuthorName,
    rightBottomBadgeList = contents.rightBottomBadgeList?.filterNotNull()?.takeUnless { it.isEmpty() }
        ?: listOf(RightBottomBadge.NONE),
    propertyBadgeList = contents.propertyBadgeList?.filterNotNull()?.takeUnless { it.isEmpty() }
        ?: listOf(PropertyBadge.NONE),
    stateBadge = contents.stateBadge,
    exclusive = contents.exclusive,
    lastReadVolumeInfo = contents.lastReadLandingVolume?.let {
        // A null lastReadLandingVolume sets lastReadVolumeInfo to null, replacing any stored
        // value.
        LastReadVolumeInfo(
            landingType = it.landingType,
            contentsNo = it.contentsNo,
            volumeNo = it.volumeNo,
            displayVolumeName = it.displayVolumeName,
            free = it.free
        )
    },
    ageRestrictionType = restrictionTypeMapper.map(contents.ageRestrictionTypeV2),
    volumeUnitName = contents.volumeUnitName ?: volumeUnitName,
    squareThumbnailUrl = contents.squareThumbnailUrl
)
