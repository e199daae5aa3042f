/*
 * Moshi-generated-adapter model pairing a total count with a nullable list of purchase history
 * entries.
 */
package com.naver.series.my.purchase.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PurchaseHistoryResult(
    val totalPurchaseHistoryCount: Int,
    val purchaseHistoryList: List<PurchaseHistory>?)
