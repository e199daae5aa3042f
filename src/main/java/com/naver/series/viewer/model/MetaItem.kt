/*
 * Groups nullable contents, volumes and log list with four defaulted fields. When JSON omits a
 * defaulted field, its declared default applies, so a missing isOnline becomes true.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.network.response.IntegrationLogResponse
import com.naver.series.end.model.Discount
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetaItem(
    val contents: Contents?,
    val volumes: Volumes?,
    val multiPurchaseDiscount: Discount? = null,
    val mappingBundleContents: MappingBundleContent? = null,
    val isOnline: Boolean = true,
    val concern: Boolean? = null,
    val integrationLogList: List<IntegrationLogResponse>?
)
