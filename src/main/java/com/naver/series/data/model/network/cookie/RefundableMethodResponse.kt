/*
 * Pairs a refund method name with an amount and is parsed through its generated Moshi adapter.
 */
package com.naver.series.data.model.network.cookie

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RefundableMethodResponse(
    val methodName: String,
    val amount: Int
)
