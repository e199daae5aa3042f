package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

/**
 * Only packageName is non-null; productId has no default, so callers must pass it.
 */
@Serializable
data class GooglePassPaymentRequest(
    val packageName: String,
    val productId: String?,
    val purchaseToken: String? = null,
    val purchasePrice: Double? = null,
    val purchaseCurrency: String? = null,
)
