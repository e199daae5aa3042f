/*
 * Describes one downloaded content for JSON through Moshi; only diskSpace can be reassigned.
 */
package com.naver.series.locker.storage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadContents(
    val contentsNo: Int,
    val title: String,
    val titleThumbnail: String,
    val volumeUnitName: String,
    val volumeCount: Int,
    var diskSpace: Long,
)
