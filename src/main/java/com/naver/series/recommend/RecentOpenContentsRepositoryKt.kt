/*
 * Copies fields onto a RecentOpenContents row in place, from a newly built row, from server
 * Contents data, or from a landing volume. None of these functions save anything, so callers write
 * the row through the DAO afterwards. getUserIdOrEmptyString gives the repository a user id that
 * is never null.
 */
@file:JvmName("RecentOpenContentsRepositoryKt")

package com.naver.series.recommend

import com.naver.series.auth.SLoginManager
import com.naver.series.common.constants.ContentsType
import com.naver.series.end.model.LastReadLandingType
import com.naver.series.end.model.VolumeModel
import com.naver.series.home.model.Contents
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.StateBadge
import com.naver.series.repository.model.RecentOpenContents

fun RecentOpenContents.updateByEntity(newEntity: RecentOpenContents) {
    this.apply {
        state = newEntity.state
        propertyBadge = newEntity.propertyBadge
        exclusive = newEntity.exclusive
        displayAuthor = newEntity.displayAuthor
        genreName = newEntity.genreName
        squareThumbnailUrl = newEntity.squareThumbnailUrl
        contentsType = newEntity.contentsType
        subtitle = newEntity.subtitle
        // This must run before lastReadVolumeNo is overwritten. For example, with a stored volume
        // 5 and readCount 2, reopening volume 5 gives 3, while opening volume 6 resets it to 1.
        readCount = if (lastReadVolumeNo == newEntity.lastReadVolumeNo) readCount + 1 else 1
        lastReadVolumeName = newEntity.lastReadVolumeName
        lastReadVolumeNo = newEntity.lastReadVolumeNo

        // Only audible rows take their continuous-read position from the new entity; other rows
        // keep the stored one, which the server landing volume sets.
        if (contentsType == "AUDIBLE") {
            continuousReadVolumeNo = newEntity.lastReadVolumeNo
            continuousReadVolumeName = newEntity.lastReadVolumeName
        }
    }
}

fun RecentOpenContents.updateByContents(contents: Contents) {
    this.apply {
        // Maps the domain badge onto the home-model badge by enum name; a null badge becomes NONE.
        state = StateBadge.getType((contents.stateBadge ?: com.naver.series.domain.model.badge.StateBadge.NONE).name)
        // Only the first property badge is used; a null or empty list passes null to resolve.
        propertyBadge = PropertyBadge.resolve(contents.propertyBadgeList?.firstOrNull()?.name)
        exclusive = contents.exclusive
        displayAuthor = contents.displayAuthorName
        genreName = contents.genreName ?: ""
        squareThumbnailUrl = contents.squareThumbnailUrl
        contentsType = contents.contentsType

        // Without a landing volume, the continuous-read fields, landing type and subtitle keep
        // their stored values.
        contents.lastReadLandingVolume?.let {
            continuousReadVolumeNo = it.volumeNo
            continuousReadVolumeName = it.displayVolumeName
            continuousReadVolumeFree = it.free
            landingType = it.landingType?.name
            subtitle = it.subtitle
        }
    }
}

fun RecentOpenContents.setContinuousReadProperties(
    landingVolume: VolumeModel
) {
    // A null landing type falls back to LAST_READ.
    landingType = landingVolume.landingType?.name ?: LastReadLandingType.LAST_READ.name
    continuousReadVolumeNo = landingVolume.volumeNo
    continuousReadVolumeName = landingVolume.displayVolumeName
    continuousReadVolumeFree = landingVolume.free
    subtitle = landingVolume.subtitle
}

fun SLoginManager.getUserIdOrEmptyString(): String {
    // Gives an empty string instead of null when getUserId returns null.
    return getUserId() ?: ""
}
