/*
 * Plain function object for map that reads the purchase history part of a loaded multi-purchase
 * result.
 */
package com.naver.series.my.purchase.detail

import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import com.naver.series.my.purchase.model.PurchaseHistory

internal object PurchaseHistorySelector : (MultiPurchaseDetailInfoResult) -> PurchaseHistory {
    override fun invoke(result: MultiPurchaseDetailInfoResult) = result.purchaseHistory
}
