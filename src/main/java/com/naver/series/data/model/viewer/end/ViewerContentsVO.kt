/*
 * Carries one viewer-end payload: its metadata, the end-view items, and optional Braze,
 * integration-log and AppsFlyer event lists, decodable through either Moshi or
 * kotlinx.serialization.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class ViewerContentsVO(
    val meta: ViewerContentsMeta,
    val list: List<EndViewItemResponse>,
    val brazeEventList: List<BrazeEventEntity>? = null,
    val integrationLogList: List<IntegrationLogVO>?,
    val appsFlyerEventList: List<AppsFlyerEventVO>? = null
)
