/*
 * Holds one purchase-history result: a required hasMore flag, an optional nextPurchaseSeq and an
 * optional entry list.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PurchaseHistoryResultResponse(
    val hasMore: Boolean,
    val nextPurchaseSeq: Long?,
    val purchaseHistoryList: List<PurchaseHistoryResponse>?
)
