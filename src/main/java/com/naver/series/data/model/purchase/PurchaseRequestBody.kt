/*
 * Request payload pairing an optional advertisement reward token with a purchase type and a
 * BuyType use mode.
 */
package com.naver.series.data.model.purchase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class PurchaseRequestBody(
    val advertisementRewardToken: String?,
    val purchaseType: PurchaseType,
    val useType: BuyType
)
