/*
 * Describes one scrap sent to the server, with scrap and bookmark types given as strings.
 */
package com.naver.series.data.model.viewer.scrap

import androidx.annotation.Keep

import com.naver.series.domain.model.ServiceType

@Keep
data class ViewerScrapSyncRequestBody(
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
    val serviceType: ServiceType,
)
