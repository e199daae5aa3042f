/*
 * Download-mission result payload that can be decoded by Moshi or kotlinx.serialization, carrying
 * in-app messages and optional Braze events.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.naver.series.data.model.network.shared.message.InAppMessageResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ContentsDownloadMissionResultResponse(
    val pushInfoList: List<InAppMessageResponse>,
    val brazeEventList: List<BrazeEventResponse>? = null
)
