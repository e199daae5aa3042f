/*
 * Wraps one Play Billing client behind suspend functions for product lookup, purchase consumption
 * and purchase listing. Each public call first runs ensureConnected, which returns at once when
 * the client is ready and otherwise opens a connection under a mutex. That connection step turns
 * the setup callback into a suspended result, and a failed setup makes the public call throw
 * BillingClientStateException. Disconnects are not acted on, so the next call reconnects, and
 * purchase update callbacks are received but ignored.
 */
package com.naver.series.cookie.recovery.data.repository

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.naver.series.cookie.recovery.domain.exception.BillingClientStateException
import com.naver.series.extension.TAG
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume

/**
 * Held as one instance, so all callers share the same billing client and connection mutex.
 */
@Singleton
class GoogleBillingClientImpl @Inject constructor(
    @ApplicationContext appContext: Context,
) : GoogleBillingClient, PurchasesUpdatedListener {

    /**
     * Registers this object as the purchases-updated listener, so onPurchasesUpdated below
     * receives the updates.
     */
    private val billingClient = BillingClient.newBuilder(appContext)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .setListener(this)
        .build()

    /**
     * Serializes connection attempts so concurrent callers do not start overlapping connections;
     * each waiter still runs its own attempt once it gets the lock.
     */
    private val connectMutex = Mutex()

    /**
     * Returns true without suspending when already ready; otherwise returns true only if setup
     * answered OK, and logs and returns false for any other response code.
     */
    private suspend fun ensureConnected(): Boolean {
        if (billingClient.isReady) {
            return true
        }
        val connectResult = connectMutex.withLock {
            connectBillingService()
        }
        if (connectResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.tag(TAG).e("Can't connect to billing service : ${connectResult.responseCode}")
            return false
        }
        return true
    }

    private suspend fun connectBillingService(): BillingResult {
        return suspendCancellableCoroutine { cont ->
            var lastResponseCode: Int? = null
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A callback arriving after the continuation already resumed or was cancelled
                    // is only logged, together with the first response code seen.
                    if (cont.isActive) {
                        try {
                            cont.resume(billingResult)
                            lastResponseCode = billingResult.responseCode
                        } catch (e: Exception) {
                            Timber.tag(TAG).e(e)
                        }
                    } else {
                        Timber.tag(TAG).w("alreadyResumedError. new state = ${billingResult.responseCode}($lastResponseCode)")
                    }
                }

                // Disconnection is not handled here; the next public call reconnects through
                // ensureConnected once isReady reports false.
                override fun onBillingServiceDisconnected() { }
            })
        }
    }

    /**
     * 재시도를 하지는 않음.
     */
    @Throws(BillingClientStateException::class)
    override suspend fun consumePurchase(purchaseToken: String) {
        if (!ensureConnected()) {
            throw BillingClientStateException("Billing client is not ready.")
        }
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Suspends until the library reports the consume outcome; the returned result is
        // discarded.
        billingClient.consumePurchase(params)
    }

    override suspend fun queryProductDetails(productIdList: List<String>): Map<String, ProductDetails> {
        if (!ensureConnected()) {
            throw BillingClientStateException("Billing client is not ready.")
        }

        // Every id is queried as an in-app product; subscriptions are not looked up here.
        val productList = productIdList.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val result = billingClient.queryProductDetails(params)

        // Keys by product id, so ids the store does not return are simply absent: querying [a, b]
        // when only a exists yields {a=details}. A null list gives an empty map.
        val productDetails = result.productDetailsList?.associateBy { it.productId }
            ?: mapOf()
        return productDetails
    }

    override suspend fun getUnconsumedPurchases(): List<Purchase> {
        if (!ensureConnected()) {
            throw BillingClientStateException("Billing client is not ready.")
        }

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        // A non-OK response throws IllegalStateException rather than BillingClientStateException,
        // so callers must handle both types.
        return billingClient.queryPurchasesAsync(params)
            .let {
                val responseCode = it.billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    it.purchasesList
                } else {
                    throw IllegalStateException("Invalid billing result. responseCode=$responseCode")
                }
            }
    }

    // Purchase updates are not handled by this client.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    }

    companion object
}
