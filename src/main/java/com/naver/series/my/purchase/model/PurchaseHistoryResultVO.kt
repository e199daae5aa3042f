/*
 * One page of purchase history, with a flag and a sequence for fetching the next page.
 */
package com.naver.series.my.purchase.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PurchaseHistoryResultVO(
    val hasMore: Boolean,
    val nextPurchaseSeq: Long?,
    val purchaseHistoryList: List<PurchaseHistoryVO>?
)
