/*
 * Immutable state of one cookie charge, which the mapper copies forward each time a billing event
 * yields a new step.
 */
package com.naver.series.feature.cookie.charge.billing

import com.naver.series.domain.model.cookie.CookieShopPackage

internal data class CookieChargeEvent(
    val productIdByProvider: CookieShopPackage.ProductIdByProvider? = null,
    val chargeCount: Int = 0,
    val retryCount: Int = 0,
    val pendingQuery: PendingQuery? = null,
    val isRetryFailedPurchase: Boolean = false,
    val step: CookieChargeStep
){
    /**
     * Derived at construction, so every copy() recomputes it; null whenever no query is pending.
     */
    val queryReason: PurchaseQueryReason? = pendingQuery?.reason
    val productId = productIdByProvider?.naverPay
    val provider = productIdByProvider?.google
}
