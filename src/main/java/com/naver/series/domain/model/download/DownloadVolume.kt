/*
 * Immutable metadata for one downloaded volume of a user's content. Dates are held as Long values.
 * Subtitle, genre, serial flag and the offline limit dates are nullable and may be missing, while
 * titleThumbnail, serviceType and volumeUnitName are always required.
 */
package com.naver.series.domain.model.download

import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

data class DownloadVolume(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val displayVolumeName: String?,
    val thumbnail: String?,
    val title: String?,
    val titleThumbnail: String,
    val serviceType: String,
    val rightEndDate: Long,
    val rightStartDate: Long,
    val serviceContentsFileType: String?,
    val useType: String?,
    val volumeUnitName: String,
    val subtitle: String?,
    val limitOfflineStartDate: Long?,
    val limitOfflineEndDate: Long?,
    val genreNo: Int?,
    val genreName: String?,
    val serial: Boolean?,
    val ageRestriction: AgeRestriction
)
