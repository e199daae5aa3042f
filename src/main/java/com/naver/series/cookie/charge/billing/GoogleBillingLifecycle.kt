/*
 * Wraps a Play Billing client so a charge screen can connect, load in-app product details, find
 * unconsumed purchases, launch a purchase and consume tokens. Each outcome goes out through an
 * injected callback that pairs any data with the next CookieChargeUiState. The class is its own
 * connection and purchase listener: a successful setup posts QueryProductDetailsRequired, a
 * product query posts QueryPurchasesRequired, and a completed purchase posts
 * ReceiptValidationRequired. A disconnect, or a product query made before the client is ready,
 * schedules a rebuilt client after a capped exponential delay. The attempts are counted in one
 * shared counter, and a fixed limit ends the retries.
 */
package com.naver.series.cookie.charge.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class GoogleBillingLifecycle @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    @Assisted private val coroutineScope: CoroutineScope,
    @Assisted private val postProductIdsWithProductDetailsAndState: (Map<String, ProductDetails>, CookieChargeUiState) -> Unit,
    @Assisted private val postIsBillingClientReadyAndProductDetailsSupportedAndState: (Boolean, Boolean, CookieChargeUiState) -> Unit,
    @Assisted("postIsProductDetailsSupported") private val postIsProductDetailsSupportedAndState: (Boolean, CookieChargeUiState) -> Unit,
    @Assisted("postIsRetryFailedPurchase") private val postIsRetryFailedPurchaseAndState: (Boolean, CookieChargeUiState) -> Unit,
    @Assisted("postStateAndIncRetryCount") private val postStateAndIncRetryCount: (CookieChargeUiState) -> Unit,
    @Assisted("postCookieChargeUiState") private val postCookieChargeUiState: (CookieChargeUiState) -> Unit,
) : BillingClientStateListener, PurchasesUpdatedListener {
    @AssistedFactory
    interface Factory {
        fun create(
            coroutineScope: CoroutineScope,
            postProductIdsWithProductDetails: (Map<String, ProductDetails>, CookieChargeUiState) -> Unit,
            postIsBillingClientReadyAndProductDetailsSupported: (Boolean, Boolean, CookieChargeUiState) -> Unit,
            @Assisted("postIsProductDetailsSupported") postIsProductDetailsSupported: (Boolean, CookieChargeUiState) -> Unit,
            @Assisted("postIsRetryFailedPurchase") postIsRetryFailedPurchase: (Boolean, CookieChargeUiState) -> Unit,
            @Assisted("postStateAndIncRetryCount") postStateAndIncRetryCount: (CookieChargeUiState) -> Unit,
            @Assisted("postCookieChargeUiState") postCookieChargeUiState: (CookieChargeUiState) -> Unit,
        ): GoogleBillingLifecycle
    }

    /**
     * Reassigned by restartConnection, so every method reads whichever client is current at call
     * time rather than the one built in init.
     */
    private var billingClient: BillingClient

    /**
     * Counts reconnect attempts since the last successful setup. getAndIncrement gives each
     * restart its own attempt number, which drives both the backoff and the retry limit.
     */
    private val retryConnectionCount = AtomicInteger(0)

    init {
        // setListener(this) sends purchase results to onPurchasesUpdated. restartConnection builds
        // its clients with this same configuration.
        billingClient = BillingClient.newBuilder(appContext).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(this).build()
        // Connecting is asynchronous and the result arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected. Until then isReady is false, and each public method checks
        // it first.
        billingClient.startConnection(this)
    }

    /**
     * The delay is 5 ms times 2^attempts, capped at 2000 ms. For example, attempt 0 waits 5 ms,
     * attempt 3 waits 40 ms, and attempt 9 would be 2560 ms, so it is cut to 2000.
     */
    private fun getExponentialBackoff(attempts: Int): Long =
        min(2_000L, 5L * 2.0.pow(attempts).toLong()).also {
            Timber.tag(TAG).w("getExponentialBackoff: Attempts: $attempts Backoff: $it")
        }

    /**
     * Every disconnect counts against MAX_RETRY_COUNT until a setup succeeds and resets the
     * counter.
     */
    override fun onBillingServiceDisconnected() {
        Timber.tag(TAG).d("onBillingServiceDisconnected")

        restartConnection()
    }

    /**
     * Only an OK result posts anything. Any other code is just logged: no state is posted and no
     * reconnect is scheduled here.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A false value here later turns a missing product into PlayStoreVersionError in
                // postProductDetailsSupportState.
                val isProductDetailsSupported = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
                    .responseCode == BillingClient.BillingResponseCode.OK
                postIsBillingClientReadyAndProductDetailsSupportedAndState(
                    true,
                    isProductDetailsSupported,
                    CookieChargeUiState.QueryProductDetailsRequired,
                )
                // After the reset, the next disconnect starts again at the 5 ms backoff.
                retryConnectionCount.set(0)
            }

            else -> Timber.tag(TAG).e("onBillingSetupFinished: code: $responseCode msg: $debugMessage")
        }
    }

    /**
     * Receives the final result of a flow started by launchBillingFlow.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.tag(TAG).d("onPurchasesUpdated: code: $responseCode msg: $debugMessage purchasesList: $purchasesList")

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.tag(TAG).d(
                    "onPurchasesUpdated: size: ${purchasesList?.size ?: "null"} " +
                        "purchase(s) productList: ${purchasesList?.mapNotNull { it.products.first() }}",
                )
                // An OK result with a null or empty list is only logged, so the screen state is
                // left unchanged.
                if (purchasesList.isNullOrEmpty()) {
                    Timber.tag(TAG).e("onPurchasesUpdated: purchasesList: $purchasesList")
                    return
                }

                // A list with more than one purchase is logged, but the whole list is still sent
                // for receipt validation.
                if (purchasesList.size > 1) {
                    Timber.tag(TAG).w("onPurchasesUpdated: purchasesList: $purchasesList")
                }

                postCookieChargeUiState(CookieChargeUiState.ReceiptValidationRequired(purchasesList))
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.tag(TAG).w("onPurchasesUpdated: User canceled the purchase. purchasesList: $purchasesList")
                postCookieChargeUiState(CookieChargeUiState.UserCancelledError)
            }

            else -> {
                Timber.tag(TAG).e("onPurchasesUpdated: code: $responseCode msg: $debugMessage purchasesList: $purchasesList")
                postCookieChargeUiState(CookieChargeUiState.IllegalStateError)
            }
        }
    }

    /**
     * To query Purchase which was failed to consume Purchase with Google Billing
     */
    fun queryPurchases(isRetry: Boolean) {
        // Unlike queryProductDetails, this reports IllegalStateError at once and does not try to
        // reconnect.
        if (!billingClient.isReady) {
            Timber.tag(TAG).w("queryPurchases: BillingClient is not ready. isRetry: $isRetry")
            postCookieChargeUiState(CookieChargeUiState.IllegalStateError)

            return
        }

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // When nothing is unconsumed, nothing is posted and the current state stays as
                    // it is.
                    if (purchasesList.isEmpty()) return@queryPurchasesAsync

                    Timber.tag(TAG).w("onQueryPurchasesResponse: isRetry: $isRetry purchasesList: $purchasesList")
                    // isRetry is passed along so the receiver can tell a retry apart from the
                    // first check.
                    postIsRetryFailedPurchaseAndState(isRetry, CookieChargeUiState.ReceiptValidationRequired(purchasesList))
                }

                else -> {
                    Timber.tag(TAG).e("onQueryPurchasesResponse: code: $responseCode msg: $debugMessage isRetry: $isRetry")
                    postCookieChargeUiState(CookieChargeUiState.IllegalStateError)
                }
            }
        }
    }

    /**
     * Requests details for the given ids, all as INAPP products. The results are posted as a map
     * keyed by product id.
     */
    fun queryProductDetails(productIdList: List<String>) {
        if (!billingClient.isReady) {
            Timber.tag(TAG).w("queryProductDetails: BillingClient is not ready. productList: $productIdList")
            // When the reconnect succeeds, setup posts QueryProductDetailsRequired again instead
            // of an error state.
            restartConnection()

            return
        }

        val productList = productIdList.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResult ->
            val productDetailsList = queryProductDetailsResult.productDetailsList
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    Timber.tag(TAG).d(
                        "onProductDetailsResponse: productIdList: $productIdList " +
                            "productDetailsList: $productDetailsList",
                    )
                    // Ids the store did not return are missing from the map. For example, querying
                    // ["a","b"] when only "a" comes back gives a map holding only "a". A non-OK
                    // response is only logged.
                    val productIdsWithProductDetails = productDetailsList.associateBy { it.productId }
                    postProductIdsWithProductDetailsAndState(productIdsWithProductDetails, CookieChargeUiState.QueryPurchasesRequired)
                }

                else -> Timber.tag(TAG).e(
                    "onProductDetailsResponse: code: $responseCode msg: $debugMessage " +
                        "productIdList: $productIdList productDetailsList: $productDetailsList",
                )
            }
        }
    }

    /**
     * Posts only when support has changed. A null oldValue never equals the computed Boolean, so
     * the first call always posts.
     */
    fun updateIsProductDetailsSupported(oldValue: Boolean?) {
        val isProductDetailsSupported = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            .responseCode == BillingClient.BillingResponseCode.OK
        if (oldValue != isProductDetailsSupported) {
            val uiState = CookieChargeUiState.QueryProductDetailsRequired
            postIsProductDetailsSupportedAndState(isProductDetailsSupported, uiState)
        }
    }

    /**
     * Looks for an unconsumed purchase of the chosen product before a new purchase starts. If the
     * client is not ready, the details are null, or no purchase matches, the state goes to
     * ShowBillingMethodChooser.
     */
    fun checkNotConsumedPurchase(productDetails: ProductDetails?, isRetry: Boolean) {
        val uiState = CookieChargeUiState.ShowBillingMethodChooser
        if (!billingClient.isReady) {
            Timber.tag(TAG).w("checkNotConsumedPurchase: BillingClient is not ready. productDetails: $productDetails isRetry: $isRetry")
            postCookieChargeUiState(uiState)

            return
        }

        if (productDetails == null) {
            Timber.tag(TAG).w("checkNotConsumedPurchase: productDetails: null isRetry: $isRetry")
            postCookieChargeUiState(uiState)

            return
        }

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchasesList.isNotEmpty()) {
                        Timber.tag(TAG).w(
                            "onQueryNotConsumedPurchaseResponse: productDetails: $productDetails " +
                                "isRetry: $isRetry purchasesList: $purchasesList",
                        )
                    }

                    // Compares the first product id of each purchase with the chosen product, and
                    // the first purchase that matches is used.
                    val targetPurchase = purchasesList.firstOrNull {
                        it.products.first() == productDetails.productId
                    }

                    if (targetPurchase == null) {
                        Timber.tag(TAG).d(
                            "onQueryNotConsumedPurchaseResponse: productDetails: $productDetails " +
                                "isRetry: $isRetry purchasesList: $purchasesList",
                        )
                        postCookieChargeUiState(uiState)

                        return@queryPurchasesAsync
                    }

                    // Sends the purchase together with its details so the pending purchase can be
                    // handled before a new one is bought.
                    postIsRetryFailedPurchaseAndState(isRetry, CookieChargeUiState.HandleNotConsumedPurchase(targetPurchase to productDetails))
                }

                else -> {
                    Timber.tag(TAG).e(
                        "onQueryNotConsumedPurchaseResponse: code: $responseCode msg: $debugMessage " +
                            "productDetails: $productDetails isRetry: $isRetry",
                    )
                    postCookieChargeUiState(CookieChargeUiState.IllegalStateError)
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: readiness, then product details, then account id. Each
     * failure posts a different state.
     */
    fun launchBillingFlow(activity: Activity, isProductDetailsSupported: Boolean?, productDetails: ProductDetails?, accountId: String?) {
        if (!billingClient.isReady) {
            Timber.tag(TAG).w(
                "launchBillingFlow: BillingClient is not ready. " +
                    "productDetails: $productDetails accountId: $accountId",
            )
            postCookieChargeUiState(CookieChargeUiState.GoogleRelatedError)

            return
        }

        if (productDetails == null) {
            Timber.tag(TAG).e("launchBillingFlow: productDetails is null. accountId: $accountId")
            // Which state is posted depends on product details support, so an unsupported Play
            // Store is reported apart from other failures.
            postProductDetailsSupportState(isProductDetailsSupported)

            return
        }

        if (accountId == null) {
            Timber.tag(TAG).e("launchBillingFlow: accountId is null. productDetails: $productDetails")
            postCookieChargeUiState(CookieChargeUiState.IllegalStateError)

            return
        }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build(),
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(accountId)
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        val launchBillingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        // Only the launch result is checked here. The result of the purchase itself arrives later
        // in onPurchasesUpdated.
        if (launchBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            postCookieChargeUiState(CookieChargeUiState.IllegalStateError)
            Timber.tag(TAG).e(
                "launchBillingFlow: code: ${launchBillingResult.responseCode} " +
                    "msg: ${launchBillingResult.debugMessage} " +
                    "productDetails: $productDetails accountId: $accountId",
            )
        }
    }

    /**
     * Consumes the tokens one after another, since each consumePurchase call suspends in turn.
     * Then it counts successes, where ITEM_NOT_OWNED also counts as a success.
     */
    suspend fun consumePurchase(purchaseTokenList: List<String>) {
        val originalPurchaseCount = purchaseTokenList.size
        val result = purchaseTokenList.filterNotNull().map {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(it)
                .build()

            billingClient.consumePurchase(consumeParams)
        }.count { (billingResult, purchaseToken) ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> true
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    Timber.tag(TAG).w(
                        "onConsumeResponse: code: ${billingResult.responseCode} " +
                            "msg: ${billingResult.debugMessage} purchaseToken: $purchaseToken",
                    )
                    true
                }

                else -> {
                    Timber.tag(TAG).e(
                        "onConsumeResponse: code: ${billingResult.responseCode} " +
                            "msg: ${billingResult.debugMessage} purchaseToken: $purchaseToken",
                    )
                    false
                }
            }
        }

        // An empty list gives 0 == 0 and posts SuccessAllPurchases.
        if (originalPurchaseCount == result) {
            postCookieChargeUiState(CookieChargeUiState.SuccessAllPurchases)

            return
        }

        // For example, 3 tokens with 2 successes give PartialSuccessPurchases(2, 1). With no
        // successes, 1 token gives FailedPurchase and 3 tokens give FailedAllPurchases(3).
        val uiState = if (result > 0) {
            CookieChargeUiState.PartialSuccessPurchases(result, originalPurchaseCount - result)
        } else {
            when (originalPurchaseCount) {
                1 -> CookieChargeUiState.FailedPurchase
                else -> CookieChargeUiState.FailedAllPurchases(originalPurchaseCount)
            }
        }

        // Failure states go through postStateAndIncRetryCount, while full success uses the plain
        // state callback.
        postStateAndIncRetryCount(uiState)
    }

    /**
     * When the client is not ready the call is only logged, and endConnection is not called on the
     * client.
     */
    fun endConnection() {
        if (!billingClient.isReady) {
            Timber.tag(TAG).w("endConnection: BillingClient is not ready.")

            return
        }

        billingClient.endConnection()
    }

    /**
     * Maps false to PlayStoreVersionError, and true or null to IllegalStateError.
     */
    private fun postProductDetailsSupportState(isProductDetailsSupported: Boolean?) {
        postCookieChargeUiState(
            when (isProductDetailsSupported) {
                false -> CookieChargeUiState.PlayStoreVersionError
                true -> CookieChargeUiState.IllegalStateError
                null -> CookieChargeUiState.IllegalStateError
            },
        )
    }

    private fun restartConnection() {
        // The counter is read and then increased, so with a limit of 10 the attempts numbered 0
        // through 9 reconnect. Every later call posts GoogleRelatedError until a setup succeeds.
        val attempts = retryConnectionCount.getAndIncrement()
        if (attempts >= MAX_RETRY_COUNT) {
            postCookieChargeUiState(CookieChargeUiState.GoogleRelatedError)

            return
        }

        coroutineScope.launch {
            delay(getExponentialBackoff(attempts))

            // A client that is still connected is closed before it is replaced.
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
            billingClient = BillingClient.newBuilder(appContext)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this@GoogleBillingLifecycle)
                .build()
            billingClient.startConnection(this@GoogleBillingLifecycle)
        }
    }

    companion object {
        const val TAG = "GoogleBilling"

        private const val MAX_RETRY_COUNT = 10
        /**
         * The same INAPP query settings are used by both queryPurchases and
         * checkNotConsumedPurchase.
         */
        private val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    }
}
