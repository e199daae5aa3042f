/*
 * Holds one viewer scrap entry, with position, optional bookmark, highlight and memo fields, a
 * progress percent and the client request time, for a sync request.
 */
package com.naver.series.data.model.network.viewer.scrap

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ViewerScrapSyncRequest(
    val contentsNo: Int,
    val volumeNo: Int,
    val scrapType: String,
    val location: String?,
    val cfi: String?,
    val bookmarkType: String?,
    val bookmarkAdditionalInfo: String?,
    val highlightText: String?,
    val memo: String?,
    val scrapPercent: Int,
    val tableOfContents: Int?,
    val clientRequestDate: Long,
    val serviceType: String
)
