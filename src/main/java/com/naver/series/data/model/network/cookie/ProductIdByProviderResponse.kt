/*
 * Holds product identifiers keyed by payment provider; either one may be null.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

@Serializable
data class ProductIdByProviderResponse(
    val naverPay: String?,
    val google: String?
)
