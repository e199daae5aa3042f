/*
 * Holds a purchase request's optional advertisement reward token, purchase type and use type,
 * serializable by both Moshi and kotlinx.serialization.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class PurchaseRequestBody(
    val advertisementRewardToken: String?,
    val purchaseType: PurchaseTypeResponse,
    val useType: BuyTypeRequest,
)
