/*
 * Declares a kotlinx.serialization data class whose productIdByProvider property is read from and
 * written to the JSON key productList.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CookieChargeDataResponse(
    @SerialName("productList") val productIdByProvider: ProductIdByProviderResponse,
    val title: String,
    val issueCount: Int,
    val salePrice: Float,
)
