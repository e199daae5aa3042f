/*
 * Models one metadata response: contents, volumes, an optional discount and bundle mapping, an
 * online flag defaulting to true, a nullable concern flag and a log list, annotated for both
 * kotlinx serialization and Moshi.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.network.response.IntegrationLogResponse
import com.naver.series.data.model.viewer.ViewerContentsResponse
import com.naver.series.data.model.viewer.ViewerVolumesResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class MetaItemResponse(
    val contents: ViewerContentsResponse?,
    val volumes: ViewerVolumesResponse?,
    val multiPurchaseDiscount: DiscountResponse? = null,
    val mappingBundleContents: MappingBundleContentResponse? = null,
    val isOnline: Boolean = true, // 온라인 여부
    val concern: Boolean? = null,
    val integrationLogList: List<IntegrationLogResponse>?
)
