/*
 * One page of purchase history, where hasMore signals that further entries exist.
 */
package com.naver.series.domain.model.purchase

data class PurchaseHistoryResult(
    val hasMore: Boolean,
    val purchaseHistoryList:List<PurchaseHistory>?
)
