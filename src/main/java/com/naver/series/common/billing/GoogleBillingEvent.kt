/*
 * Closed set of outcomes the billing flow reports: connection start, finished product and purchase
 * queries, consumption results, alternative billing choices, and failures. Because the interface
 * is sealed, a when over these events can be exhaustive without an else branch. Every case is a
 * data object or data class, so events with equal fields compare equal. Failures carry the
 * Throwable itself, so handlers can inspect the cause.
 */
package com.naver.series.common.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.UnfetchedProduct

sealed interface GoogleBillingEvent {
    data object StartBillingClientConnection : GoogleBillingEvent
    /**
     * Consumption summary: the total count alongside success and not-granted counts, plus the
     * source and an optional abort cause.
     */
    data class CompleteConsumePurchases(
        val totalCount: Int,
        val successCount: Int,
        val source: PurchaseConsumeSource,
        val notGrantedCount: Int,
        val abortCause: Throwable?,
    ) : GoogleBillingEvent

    data class CompleteQueryProductDetails(
        val productDetailsList: List<ProductDetails>,
        val unfetchedProductList: List<UnfetchedProduct>,
    ) : GoogleBillingEvent

    data class CompleteQueryPurchases(
        val purchaseList: List<Purchase>,
        val origin: PurchaseQueryOrigin,
    ) : GoogleBillingEvent

    data class Error(
        val throwable: Throwable,
    ) : GoogleBillingEvent

    data class PurchaseValidationAborted(
        val throwable: Throwable,
    ) : GoogleBillingEvent

    data class UserSelectedAlternativeBilling(
        val productId: String,
        val externalTransactionToken: String,
    ) : GoogleBillingEvent
}
