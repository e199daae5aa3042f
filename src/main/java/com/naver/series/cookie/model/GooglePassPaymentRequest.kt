/*
 * Moshi-serializable Google pass payment request: packageName is required, and purchase token,
 * price and currency default to null.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GooglePassPaymentRequest(
        val packageName: String,
        val productId: String?,
        val purchaseToken: String? = null,
        val purchasePrice: Double? = null,
        val purchaseCurrency: String? = null
)
