/*
 * Holds one scrap sync item as decoded from the network, one property per JSON key; nullable
 * properties accept a missing or null value, while the rest must be present for decoding to
 * succeed.
 */
package com.naver.series.data.model.network.viewer.scrap

import androidx.annotation.Keep
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapSyncType
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapType
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, and both kotlinx.serialization
 * and a generated Moshi adapter can decode it, mapping syncType and scrapType onto domain enums.
 */
@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ViewerScrapSyncItemResponse(
    val scrapSequence: Long,
    val contentsNo: Int,
    val contentsTitle: String?,
    val volumeNo: Int,
    val location: String?,
    val cfi: String?,
    val scrapAdditionalInfo: String?,
    val bookmarkType: String?,
    val memo: String?,
    val registerDate: Long,
    val updateDate: Long,
    val scrapPercent: Int?,
    val syncType: ViewerScrapSyncType,
    val scrapType: ViewerScrapType,
    val tableOfContents: Int?,
    val thumbnail: String?,
    val displayAuthorName: String?,
    val displayVolumeName: String?
)
