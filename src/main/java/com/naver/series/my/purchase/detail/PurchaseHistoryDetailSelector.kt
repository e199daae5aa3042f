/*
 * Plain function object for map that takes the purchase history detail out of a loaded
 * multi-purchase result.
 */
package com.naver.series.my.purchase.detail

import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import com.naver.series.my.model.PurchaseHistoryDetail

internal object PurchaseHistoryDetailSelector : (MultiPurchaseDetailInfoResult) -> PurchaseHistoryDetail {
    override fun invoke(result: MultiPurchaseDetailInfoResult) = result.purchaseHistoryDetail
}
