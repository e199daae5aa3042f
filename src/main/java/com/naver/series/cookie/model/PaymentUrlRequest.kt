/*
 * Request body for a payment URL. When passPlatformGroupType is omitted, it falls back to
 * "DEFAULT".
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PaymentUrlRequest(
    val productId: String?,
    val passPlatformGroupType: String? = "DEFAULT",
    val marketInfo: ReserveMarketInfo?,
    val externalTransactionToken: String?
)
