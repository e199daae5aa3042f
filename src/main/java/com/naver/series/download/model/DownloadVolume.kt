/*
 * Plain data holder for one downloaded volume: user id, content and volume numbers, names, images,
 * right start and end dates, service fields and an optional offline limit.
 */
package com.naver.series.download.model

import androidx.annotation.Keep
import com.naver.series.data.model.end.LimitOfflineVO

@Keep
data class DownloadVolume(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    var displayVolumeName: String?,
    var thumbnail: String?,
    var title: String?,
    var titleThumbnail: String,
    var serviceType: String,
    var rightEndDate: Long,
    var rightStartDate: Long,
    var serviceContentsFileType: String?,
    var useType: String?,
    val volumeUnitName: String,
    var subtitle: String?,
    var limitOffline: LimitOfflineVO?
)
