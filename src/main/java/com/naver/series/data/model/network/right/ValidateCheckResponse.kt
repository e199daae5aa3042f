/*
 * Describes one decoded validation-check response: lending and latest-volume flags, a pass count,
 * separate lend and buy pass details, and optional advertisement, discount and integration log
 * data.
 */
package com.naver.series.data.model.network.right

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.viewer.end.DiscountResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class ValidateCheckResponse(
    val limitLatestVolume: Boolean,
    val lendPossible: Boolean,
    val passCount: Int,
    val lend: RetentionPassResponse,
    val buy: RetentionPassResponse,
    val gfpAdvertisement: Map<String, String>?,
    val advertisementRewardCount: Int?,
    val multiPurchaseDiscount: DiscountResponse?,
    val integrationLogList: List<IntegrationLogResponse>?,
)
