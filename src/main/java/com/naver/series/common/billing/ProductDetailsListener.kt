/*
 * Connects the asynchronous product-details callback to a suspended coroutine. It records whether
 * any products were unfetched in a shared boolean ref, lets the lifecycle turn the response into a
 * Result, and then resumes the waiting continuation with that Result.
 */
package com.naver.series.common.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

/** ProductDetails 응답을 수신하여 결과를 처리하는 리스너. */
internal class ProductDetailsListener(
    private val ref: Ref.BooleanRef,
    private val lifecycle: GoogleBillingLifecycle,
    private val operation: Operation,
    private val continuation: CancellableContinuation<List<ProductDetails>>,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult,
    ) {
        // The flag is set before resumption, so the caller can read it as soon as the coroutine
        // continues.
        ref.element = queryProductDetailsResult.unfetchedProductList.isNotEmpty()
        val productDetailsResult =
            lifecycle.handleProductDetailsResult(billingResult, queryProductDetailsResult, operation)
        // Resumption is skipped when the continuation is no longer active, for example after
        // cancellation.
        if (continuation.isActive) {
            continuation.resumeWith(productDetailsResult)
        }
    }
}
