package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

/**
 * packageName and productId have no default, so callers must pass them.
 */
@Serializable
data class GooglePassPaymentRequest(
    val packageName: String?,
    val productId: String?,
    val purchaseToken: String? = null,
    val purchasePrice: Double? = null,
    val purchaseCurrency: String? = null,
)
