/*
 * Declares the billing operations used for recovery: look up in-app product details by id, consume
 * a purchase by its token, and list purchases not yet consumed.
 */
package com.naver.series.cookie.recovery.data.repository

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.naver.series.cookie.recovery.domain.exception.BillingClientStateException

interface GoogleBillingClient {
    suspend fun queryProductDetails(productIdList: List<String>): Map<String, ProductDetails>

    @Throws(BillingClientStateException::class)
    suspend fun consumePurchase(purchaseToken: String)

    suspend fun getUnconsumedPurchases(): List<Purchase>
}
