/*
 * Owns one Google Play BillingClient for the app: it connects the client lazily under a mutex,
 * opens the purchase UI, receives the library's purchase and alternative-billing callbacks, and
 * reports outcomes as GoogleBillingEvent posts on one event flow. Purchases from
 * onPurchasesUpdated go through processPurchases, which deduplicates by purchase token, waits
 * until no purchase UI is open, validates receipts against fetched ProductDetails and then
 * consumes them. retryConsume repeats validation and consumption for PURCHASED items that
 * queryPurchases returns. pendingProductId is the shared signal that a purchase UI is open:
 * launchBillingFlow sets it, and the callbacks clear it, which releases any consumption that is
 * waiting.
 */
package com.naver.series.common.billing

import android.app.Activity
import android.content.Context
import android.util.Log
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
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails
import com.android.billingclient.api.consumePurchase
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.core.exception.BillingClientStateException
import com.naver.series.core.exception.CookieRecoveryAbortedException
import com.naver.series.core.exception.GoogleBillingServerException
import com.naver.series.core.exception.GooglePurchaseObservationException
import com.naver.series.core.exception.GooglePurchaseProcessingException
import com.naver.series.core.exception.GoogleRelatedException
import com.naver.series.core.exception.PlayStoreVersionException
import com.naver.series.core.exception.Reason
import com.naver.series.core.exception.UserCancelledBillingException
import com.naver.series.domain.cookie.CheckGoogleBillingReceiptValidationUseCase
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Implements both library listener interfaces itself and registers itself with every client it
 * builds, so purchase updates and alternative-billing choices always come back to this one
 * instance.
 */
@Singleton
class GoogleBillingLifecycle @Inject constructor(
    @ApplicationContext private val context: Context,
    private val checkGoogleBillingReceiptValidationUseCase: CheckGoogleBillingReceiptValidationUseCase
) : PurchasesUpdatedListener, UserChoiceBillingListener {

    /**
     * emitEvent is the only method that posts to this flow, and observeEvents is the only way to
     * read it, so every outcome reported by this class passes through here.
     */
    private val eventFlow: EventStateFlow<GoogleBillingEvent> = EventStateFlow()

    /**
     * Turns uncaught failures in coroutines launched on scope into reportError calls, so they are
     * logged and delivered as Error events instead of being rethrown.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            reportError(throwable)
        }
    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings or the scope. Work
     * launched here runs on Dispatchers.Default, and failures go to exceptionHandler.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)

    @Volatile
    private var billingClient: BillingClient? = null

    /**
     * Held for the whole connect-and-wait in setupBillingClient, so concurrent callers queue
     * behind one connection attempt instead of each building a client.
     */
    private val billingMutex = Mutex()

    /**
     * True while retryConsume is running. getAndSet checks the flag and claims it in one atomic
     * step.
     */
    private val receiptInFlight = AtomicBoolean(false)

    /**
     * 진행 중인 구매의 최종 처리 결과를 [Purchase.purchaseToken] 기준으로 보관해, 같은 토큰의 중복 콜백이 오면 새로 처리하지 않고 기존 작업의 결과를 기다리게 합니다.
     *
     * 먼저 도착한 쪽이 putIfAbsent 로 Deferred 를 등록하고, 이미 등록돼 있으면 그 Deferred 의 결과를 기다립니다.
     * 정리할 때는 remove(purchaseToken, deferred) 로 자기가 등록한 항목만 지웁니다.
     */
    private val pendingPurchaseDeferreds =
        ConcurrentHashMap<String, CompletableDeferred<PurchaseProcessingResult>>()

    /**
     * 현재 구글 결제 UI(launchBillingFlow)가 떠 있는 상품 ID를 보관합니다.
     * null이면 진행 중인 결제 흐름이 없는 상태예요.
     */
    private val pendingProductId = MutableStateFlow<String?>(null)

    /**
     * Wraps the live pipeline and the waits for results, and backs the three status queries below.
     */
    private val livePurchaseTracker = LivePurchaseProcessingTracker()

    /**
     * One validator instance serves both the live pipeline (validatePurchaseList) and recovery
     * (processUnconsumedPurchases). The only difference between them is the Operation they pass
     * in.
     */
    private val purchaseReceiptValidator = PurchaseReceiptValidator(
        checkGoogleBillingReceiptValidationUseCase,
        PurchaseAnalyticsSender(context),
    )

    val livePurchaseCount: Int get() = livePurchaseTracker.completedViewedPurchaseCount()

    fun isPurchaseProcessing(): Boolean = livePurchaseTracker.isPipelineInFlight()

    fun isLivePurchaseProcessing(): Boolean = livePurchaseTracker.isLiveInFlight()

    /**
     * Reads the volatile field once into a local, so the null check and the isReady test apply to
     * the same client.
     */
    fun isBillingClientReady(): Boolean {
        val client = billingClient
        return client != null && client.isReady
    }

    /**
     * 결제 UI를 띄웁니다. 이미 다른 결제 흐름이 진행 중이면 띄우지 않아요.
     */
    fun launchBillingFlow(
        activity: Activity,
        resolution: ProductDetailsResolution,
        accountId: String?
    ) {
        // Only the first 10 characters of the account id are logged.
        Timber.tag("GoogleBilling")
            .d("launchBillingFlow() ${resolution.describeResolution}, accountId=${accountId?.take(10)}...")
        // Every failure in this block, including the exceptions thrown below, goes to reportError
        // and never reaches the caller, so this method returns normally either way.
        runCatching {
            // Does not connect. If setup has not yet succeeded, this throws CLIENT_NOT_READY, and
            // the failure becomes an Error event.
            val client = requireBillingClient()

            // A Missing resolution fails with a BillingClientStateException that carries the
            // resolution's own reason, before any account check or UI slot is touched.
            val productDetails = when (resolution) {
                is ProductDetailsResolution.Found -> resolution.productDetails
                is ProductDetailsResolution.Missing -> throw BillingClientStateException(
                    "LAUNCH_BILLING_FLOW",
                    "NO_PRODUCT_DETAILS",
                    null,
                    resolution.reason
                )
            }

            if (accountId == null) {
                throwNoBillingResult(NoBillingResultReason.NO_ACCOUNT_ID, Operation.LAUNCH_BILLING_FLOW)
            }

            // compareAndSet both checks that no purchase UI is open and claims the slot for this
            // product in one step. A second launch while a UI is open is only logged at WARN: no
            // Error event is posted and the UI is not shown.
            if (!pendingProductId.compareAndSet(null, productDetails.productId)) {
                Timber.tag("GoogleBilling").logException(
                    Log.WARN,
                    GooglePurchaseObservationException(
                        GooglePurchaseObservationException.Observation.BILLING_FLOW_ALREADY_IN_FLIGHT,
                        "LAUNCH_BILLING_FLOW"
                    )
                )
            } else {
                // If any step below throws, the slot is released and the error rethrown to
                // runCatching. On success the slot stays set until onPurchasesUpdated or
                // userSelectedAlternativeBilling clears it.
                try {
                    val productDetailsParams =
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(accountId)
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()

                    val billingResult = client.launchBillingFlow(activity, billingFlowParams)
                    Timber.tag("GoogleBilling")
                        .d("launchBillingFlow() 결과: responseCode=${billingResult.responseCode}, ${billingResult.subResponseDetail()}")

                    // A non-OK launch result throws here. The catch below then clears
                    // pendingProductId, so a failed launch never leaves consumption blocked.
                    checkBillingResult(billingResult, Operation.LAUNCH_BILLING_FLOW)
                } catch (e: Throwable) {
                    pendingProductId.value = null
                    throw e
                }
            }
        }.onFailure(::reportError)
    }

    /** productIdList에 담긴 상품들의 정보를 조회해 CompleteQueryProductDetails 이벤트로 알려요. */
    fun queryProductDetailsAsync(productIdList: List<String>) {
        Timber.tag("GoogleBilling").d("queryProductDetailsAsync() productIds=$productIdList")
        // Runs on scope, so a setup failure or timeout reaches exceptionHandler and becomes an
        // Error event.
        scope.launch {
            val client = setupBillingClient()

            val productDetailsParams = buildProductQueryParams(productIdList)

            // The outcome arrives in the library callback. On success the fetched details are
            // posted together with the unfetched product list. An error code, or an OK result with
            // an empty list, is reported through reportError instead.
            client.queryProductDetailsAsync(productDetailsParams) { billingResult, queryProductDetailsResult ->
                handleProductDetailsResult(
                    billingResult,
                    queryProductDetailsResult,
                    Operation.QUERY_PRODUCT_DETAILS,
                ).onSuccess { productDetailsList ->
                    emitEvent(
                        GoogleBillingEvent.CompleteQueryProductDetails(
                            productDetailsList,
                            queryProductDetailsResult.unfetchedProductList
                        )
                    )
                }.onFailure {
                    reportError(it)
                }
            }
        }
    }

    fun setupBillingClientAsync() {
        Timber.tag("GoogleBilling").d("setupBillingClientAsync() 비동기 초기화 시작")
        // Fire-and-forget warm-up. Connection errors surface only through exceptionHandler as
        // Error events.
        scope.launch { setupBillingClient() }
    }

    /**
     * 인앱 구매 내역을 조회해 CompleteQueryPurchases 이벤트로 알리고 반환합니다.
     */
    suspend fun queryPurchases(requestId: QueryRequestId?): List<Purchase> {
        Timber.tag("GoogleBilling").d("queryPurchases() 동기 구매 내역 조회 시작, requestId=$requestId")
        // Connects first if needed. A setup failure is thrown straight to the caller, without an
        // Error event from this method.
        val client = setupBillingClient()

        // If the library's automatic reconnection is in progress, waits for it to finish or for
        // reconnectDelay to pass. After a timeout the query still runs.
        awaitReconnectionIfNeeded(client)

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        // Bridges the callback to a suspend call. On a non-OK code the failure is both posted as
        // an Error event and thrown to the caller. The isActive checks avoid resuming a
        // continuation whose caller was already cancelled.
        return suspendCancellableCoroutine<List<Purchase>> { continuation ->
            client.queryPurchasesAsync(params) { billingResult, purchaseList ->
                Timber.tag("GoogleBilling")
                    .d("queryPurchases() 결과: responseCode=${billingResult.responseCode}, purchaseCount=${purchaseList.size}")
                purchaseList.forEachIndexed { index, p ->
                    Timber.tag("GoogleBilling")
                        .d("  queryPurchases[$index]: orderId=${p.orderId}, products=${p.products}, state=${p.purchaseState}")
                }
                runCatching {
                    checkBillingResult(billingResult, Operation.QUERY_PURCHASES)
                }.onSuccess {
                    val purchaseQueryResult = GoogleBillingEvent.CompleteQueryPurchases(
                        purchaseList,
                        PurchaseQueryOrigin.Query(requestId)
                    )
                    // The event goes out before the caller resumes, so listeners see the list even
                    // when the caller is this class's own recovery path.
                    emitEvent(purchaseQueryResult)
                    if (continuation.isActive) continuation.resume(purchaseList)
                }.onFailure {
                    Timber.tag("GoogleBilling").d("queryPurchases() 실패: $it")
                    reportError(it)
                    if (continuation.isActive) continuation.resumeWithException(it)
                }
            }
        }
    }

    fun queryPurchasesAsync(requestId: QueryRequestId?) {
        Timber.tag("GoogleBilling")
            .d("queryPurchasesAsync() 비동기 구매 내역 조회 시작, requestId=$requestId")
        // UNDISPATCHED runs the coroutine on the calling thread until its first suspension, so the
        // tracker call is entered before queryPurchasesAsync returns. Exceptions from
        // queryPurchases go to exceptionHandler.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            livePurchaseTracker.trackLiveProcessing {
                queryPurchases(requestId)
            }
        }
    }

    /**
     * 결제는 완료되었으나 소비되지 않은 [Purchase.PurchaseState.PURCHASED] 항목을 다시 처리한다.
     *
     * 1. 전체 구매 항목 조회
     * 2. 상품 상세 정보 조회
     * 3. 영수증 검증
     * 4. 소비 처리
     *
     * - 동시 실행 방지: `receiptInFlight` 의 `getAndSet(true)` 로 이미 실행 중이면 건너뛰고 false 를 반환한다.
     * - 결제창이 열려 있으면 진행하지 않는다.
     */
    suspend fun retryConsume(): Boolean {
        // Example: the first caller sees false and sets the flag to true. A concurrent second
        // caller sees true and returns false at once, without querying.
        if (receiptInFlight.getAndSet(true)) {
            Timber.tag("GoogleBilling").d("retryConsume() 이미 처리 중이라 건너뜀")
            return false
        }

        // The finally clears the flag even when processing throws, for example when queryPurchases
        // fails, so later retries are not blocked.
        return try {
            processUnconsumedPurchases()
        } finally {
            receiptInFlight.set(false)
        }
    }

    private suspend fun processUnconsumedPurchases(): Boolean {
        // The open-UI check runs twice: here before querying, and again after validation, because
        // a purchase UI can open during the suspending steps in between. Either time the run
        // returns false without consuming anything.
        pendingProductId.value?.let { productId ->
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.RECOVERY_SKIPPED_FOR_BILLING_FLOW,
                    "RECOVER",
                    Reason.App("productId=$productId, 단계=조회 전")
                )
            )
            return false
        }

        Timber.tag("GoogleBilling").d("retryConsume() 미처리 구매 항목 조회 시작")

        // Throws on a non-OK billing result. That exception leaves retryConsume once the finally
        // has cleared receiptInFlight.
        val allPurchases = queryPurchases(
            requestId = null
        )

        Timber.tag("GoogleBilling").d("retryConsume() 전체 구매 항목: ${allPurchases.size}건")
        allPurchases.forEachIndexed { index, p ->
            Timber.tag("GoogleBilling").d("  allPurchases[$index]: orderId=${p.orderId}, products=${p.products}, state=${p.purchaseState}")
        }

        // Only PURCHASED items are recovered. Items in any other state returned by the query are
        // left untouched.
        val pendingPurchases = allPurchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        Timber.tag("GoogleBilling").d("retryConsume() PURCHASED 상태 미처리 항목: ${pendingPurchases.size}건")

        if (pendingPurchases.isEmpty()) {
            Timber.tag("GoogleBilling").d("미처리 구매 항목이 존재하지 않습니다.")
            return false
        }

        // orderIds and token prefixes are taken before validation, so the abort log below names
        // every candidate, not only the ones that passed.
        val orderIds = pendingPurchases.map { it.orderId }
        val tokenPrefixes = pendingPurchases.map { it.purchaseToken.truncateToken() }
        Timber.tag("GoogleBilling").logException(
            Log.WARN,
            GooglePurchaseObservationException(
                GooglePurchaseObservationException.Observation.PENDING_PURCHASE_FOUND,
                "RECOVER",
                Reason.App("orderIds=$orderIds, purchaseTokenPrefixes=$tokenPrefixes")
            )
        )

        // queryProductDetails returns an empty list on failure, so validation receives an empty or
        // partial map here, never an exception.
        val productDetailsMap = getProductDetailsMap(pendingPurchases, Operation.RECOVER)
        Timber.tag("GoogleBilling").d("retryConsume() productDetailsMap: ${productDetailsMap.keys}")

        val validationOutcome = purchaseReceiptValidator.validate(
            pendingPurchases,
            productDetailsMap,
            Operation.RECOVER,
        )
        // Keeps only the items that need handling. distinct collapses items that refer to equal
        // Purchase objects, so each purchase is counted and logged once.
        val validatedPurchases = validationOutcome.items
            .filter(PurchaseValidationItem::needsHandling)
            .map(PurchaseValidationItem::purchase)
            .distinct()
        Timber.tag("GoogleBilling").d("retryConsume() 검증 완료: validatedPurchases=${validatedPurchases.size}건")

        // Nothing passed validation. The abort is recorded, and the method returns false with
        // nothing consumed.
        if (validatedPurchases.isEmpty()) {
            recoveryAborted(
                CookieRecoveryAbortedException.AbortReason.RECOVERY_NO_VALIDATED_PURCHASE,
                "검증에 성공한 미처리 구매 항목 없음: orderIds=$orderIds, purchaseTokenPrefixes=$tokenPrefixes",
            )
            return false
        }

        // Second open-UI check, after the suspending product and validation calls, before anything
        // is consumed.
        pendingProductId.value?.let { productId ->
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.RECOVERY_SKIPPED_FOR_BILLING_FLOW,
                    "RECOVER",
                    Reason.App("productId=$productId, 단계=검증 뒤")
                )
            )
            return false
        }
        Timber.tag("GoogleBilling").d("retryConsume() consumePurchases() 시작")
        // Receives the filtered validation items rather than validatedPurchases. consumePurchases
        // groups them by token itself, so a purchase with several items is consumed once.
        val pageGranted = consumePurchases(validationOutcome.items.filter(PurchaseValidationItem::needsHandling))

        val productIds = validatedPurchases.flatMap { it.products }
        val finalOrderIds = validatedPurchases.map { it.orderId }
        val finalTokenPrefixes = validatedPurchases.map { it.purchaseToken.truncateToken() }
        // pageGranted is true only when consumePurchaseList reported every token group as granted.
        // A partial result is logged as PURCHASE_CONSUME_FAILED at ERROR.
        if (pageGranted) {
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.RECOVERY_CONSUME_SUCCEEDED,
                    "RECOVER",
                    Reason.App(
                        "productIds=$productIds, orderIds=$finalOrderIds, " +
                            "purchaseTokenPrefixes=$finalTokenPrefixes",
                    )
                )
            )
        } else {
            Timber.tag("GoogleBilling").logException(
                Log.ERROR,
                processingError(
                    GooglePurchaseProcessingException.Failure.PURCHASE_CONSUME_FAILED,
                    Operation.RECOVER,
                    "productIds=$productIds, orderIds=$finalOrderIds, " +
                        "purchaseTokenPrefixes=$finalTokenPrefixes",
                )
            )
        }
        // Returns true once consumption was attempted, whether or not every consume succeeded.
        // false means the run stopped before consuming.
        return true
    }

    /**
     * 라이브 구매[purchases]를 영수증 검증 → 소비 순으로 처리합니다.
     */
    private suspend fun runLivePurchasePipeline(purchases: List<Purchase>): PurchaseProcessingResult {
        // The tracker wraps the whole pipeline. The first step suspends until no purchase UI is
        // open, so consumption never overlaps an open billing flow.
        return livePurchaseTracker.trackProcessing {
            awaitNoActiveBillingFlow()

            val validationOutcome = validatePurchaseList(purchases)
            Timber.tag("GoogleBilling")
                .d("영수증 검증 완료: ${validationOutcome.items.size}건, 중단 원인=${validationOutcome.abortCause}")
            val abortCause = validationOutcome.abortCause

            // With no validation items, nothing is consumed and no consume event is posted. The
            // result is Aborted when validation recorded a cause, and NoConfirmedItems otherwise.
            if (validationOutcome.items.isEmpty()) {
                if (abortCause != null) {
                    Timber.tag("GoogleBilling").d("검증이 중단되어 소비를 건너뛴다: 원인=$abortCause")
                    return@trackProcessing PurchaseProcessingResult.Aborted(abortCause)
                }
                return@trackProcessing PurchaseProcessingResult.NoConfirmedItems
            }

            // Items are grouped by purchase token, so each purchase becomes one consume param and
            // the flags are OR-ed across its items. Example: two items for one token, where only
            // the second has shouldConsume true, give one param whose last flag is true.
            val consumeParamList = validationOutcome.items
                .groupBy { it.purchase.purchaseToken }
                .values
                .map { group ->
                    val purchase = group.first().purchase
                    GoogleConsumeParam(
                        purchase.purchaseToken,
                        purchase.orderId,
                        group.any { it.needsHandling },
                        group.any { it.shouldConsume }
                    )
                }

            consumeParamList.forEachIndexed { index, p ->
                Timber.tag("GoogleBilling").d("  consumeParam[$index]: orderId=${p.orderId}, consumable=${p.consumable}")
            }
            // totalCount is the number of purchases given to the pipeline, not the number of token
            // groups. Example: three purchases whose items cover two tokens are reported as a
            // total of 3.
            consumePurchaseList(
                consumeParamList,
                PurchaseConsumeSource.LIVE,
                totalCount = purchases.size,
                abortCause = abortCause
            )
            // Consumed is returned however many individual consumes succeeded. Per-item results
            // reach listeners only through the CompleteConsumePurchases event.
            PurchaseProcessingResult.Consumed
        }
    }

    suspend fun validatePurchaseList(purchases: List<Purchase>): PurchaseValidationOutcome {
        Timber.tag("GoogleBilling").d("validatePurchaseList() ${purchases.size}건 검증 시작")
        // Fetches details for every product in the purchases first. A fetch failure gives an empty
        // map here instead of throwing.
        val productDetailsMap = getProductDetailsMap(purchases, Operation.VALIDATE_RECEIPT)
        return purchaseReceiptValidator.validate(
            purchases,
            productDetailsMap,
            Operation.VALIDATE_RECEIPT
        )
    }

    /**
     * 구매 항목[purchases]에 담긴 모든 상품의 ProductDetails를 조회하여 productId → ProductDetails 맵을 반환합니다.
     */
    private suspend fun getProductDetailsMap(
        purchases: List<Purchase>,
        operation: Operation
    ): Map<String, ProductDetails> {
        // flatMap takes every product id of every purchase. Ids repeated across purchases are not
        // removed before the query.
        val productIds = purchases.flatMap { it.products }
        Timber.tag("GoogleBilling").d("getProductDetailsMap() productIds=$productIds")
        // An empty id list returns early, so the billing client is never set up or queried for
        // nothing.
        if (productIds.isEmpty()) {
            Timber.tag("GoogleBilling").d("getProductDetailsMap() productIds가 empty → emptyMap 반환")
            return emptyMap()
        }
        val productDetailsList = queryProductDetails(productIds, operation)
        Timber.tag("GoogleBilling").d("getProductDetailsMap() 결과: ${productDetailsList.size}건, productIds=${productDetailsList.map { it.productId }}")
        // associateBy keeps the last ProductDetails when the same productId appears more than
        // once.
        return productDetailsList.associateBy { it.productId }
    }

    /**
     * 같은 구매 토큰이 이미 처리 중이면 새로 검증·소비하지 않고 진행 중인 결과를 기다립니다.
     * 직접 맡은 구매는 처리 후(실패 시 NoConfirmedItems 로) 기다리는 쪽에 결과를 넘기고 등록을 해제합니다.
     */
    suspend fun processPurchases(purchasedList: List<Purchase>): PurchaseProcessingResult {
        // Collects Deferreds registered earlier by other callers for tokens in this list.
        val runningDeferredTracks = mutableListOf<CompletableDeferred<PurchaseProcessingResult>>()
        // putIfAbsent registers atomically. The first caller for a token stores its Deferred and
        // owns that purchase, and any later caller gets the existing Deferred back. Example: two
        // callbacks carrying token T arrive together; the first owns T and the second only awaits
        // its result.
        val ownedTracks = purchasedList.mapNotNull { purchase ->
            val newDeferred = CompletableDeferred<PurchaseProcessingResult>()
            val existing = pendingPurchaseDeferreds.putIfAbsent(purchase.purchaseToken, newDeferred)

            if (existing == null) {
                purchase to newDeferred
            } else {
                runningDeferredTracks += existing
                null
            }
        }

        // Waits only when every purchase is already owned elsewhere, then merges the awaited
        // results. In a mixed list the pipeline runs for the owned purchases, and the other
        // Deferreds are not awaited. An empty list runs the pipeline with no purchases.
        if (ownedTracks.isEmpty() && runningDeferredTracks.isNotEmpty()) {
            Timber.tag("GoogleBilling").d("이미 처리 중인 구매라 검증·소비를 새로 열지 않고 진행 중인 결과를 기다린다: ${runningDeferredTracks.size}건")
            return livePurchaseTracker.trackLiveProcessing {
                resolvePurchaseResult(runningDeferredTracks.map { it.await() })
            }
        }

        // Stays null when the pipeline throws or is cancelled. Waiters are then completed with
        // NoConfirmedItems, so they never hang.
        var result: PurchaseProcessingResult? = null
        try {
            result = runLivePurchasePipeline(ownedTracks.map { it.first })
            return result
        } finally {
            val settledResult = result ?: PurchaseProcessingResult.NoConfirmedItems
            // remove(key, value) deletes only the entry this call registered. Because the entry is
            // removed before waiters are completed, a later callback for the same token registers
            // a new Deferred and is processed again.
            ownedTracks.forEach { (purchase, buffer) ->
                pendingPurchaseDeferreds.remove(purchase.purchaseToken, buffer)
                buffer.complete(settledResult)
            }
        }
    }

    /**
     * Any Aborted wins, and the first Aborted in the list is returned. Otherwise any Consumed
     * gives Consumed, and anything else gives NoConfirmedItems. Example: [NoConfirmedItems,
     * Consumed] gives Consumed, while [Consumed, Aborted(c)] gives Aborted(c).
     */
    private fun resolvePurchaseResult(results: List<PurchaseProcessingResult>): PurchaseProcessingResult =
        when {
            results.any { it is PurchaseProcessingResult.Aborted } ->
                results.first { it is PurchaseProcessingResult.Aborted }

            results.any { it == PurchaseProcessingResult.Consumed } -> PurchaseProcessingResult.Consumed
            else -> PurchaseProcessingResult.NoConfirmedItems
        }

    /**
     * 구글 플레이 서비스에 접속할 BillingClient를 생성/재사용하여 연결 후 반환합니다.
     * Mutex로 보호하므로 병렬 호출에도 클라이언트 생성이 1회만 수행됨.
     */
    suspend fun setupBillingClient(): BillingClient = billingMutex.withLock {
        setupBillingClientLocked()
    }

    private suspend fun setupBillingClientLocked(): BillingClient {
        Timber
            .tag("GoogleBilling")
            .d("setupBillingClient() 시작, 현재 billingClient=${billingClient != null}, isReady=${billingClient?.isReady}")
        // An existing client is returned even if it is not ready at this moment, since the field
        // is only set after a successful setup. StartBillingClientConnection is posted on every
        // call, including reuse.
        billingClient?.let { existingClient ->
            Timber.tag("GoogleBilling").d("setupBillingClient() 기존 BillingClient 재사용, connectionState=${existingClient.connectionState}")
            emitEvent(GoogleBillingEvent.StartBillingClientConnection)
            return existingClient
        }
        Timber.tag("GoogleBilling").d("setupBillingClient() 새 BillingClient 생성")
        // Automatic service reconnection is enabled, pending one-time purchases are allowed, and
        // this instance is both the purchase listener and the user-choice listener.
        val newClient =
            BillingClient.newBuilder(context)
                .enableAutoServiceReconnection()
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .enableUserChoiceBilling(this)
                .setListener(this)
                .build()
        Timber.tag("GoogleBilling").d("setupBillingClient() startConnection() 호출")

        return try {
            // The wait runs while billingMutex is held, so other setup callers queue for up to
            // connectionTimeout. On timeout the suspension is cancelled, which ends the new
            // client's connection, and the timeout is rethrown as GoogleRelatedException with
            // CONNECTION_TIMEOUT.
            withTimeout(connectionTimeout) {
                awaitConnection(newClient)
            }
        } catch (e: TimeoutCancellationException) {
            Timber.tag("GoogleBilling").d(e, "setupBillingClient() 첫 연결 대기 시간 초과")
            throw GoogleRelatedException(
                "SETUP",
                "NO_BILLING_RESULT",
                null,
                NoBillingResultReason.CONNECTION_TIMEOUT.toAppReason()
            )
        }
    }

    private suspend fun awaitConnection(newClient: BillingClient) = suspendCancellableCoroutine<BillingClient> { continuation ->
        continuation.invokeOnCancellation {
            // Cancellation, including the withTimeout above, ends the connection of a client that
            // was never stored in billingClient.
            newClient.endConnection()
        }
        newClient.startConnection(object : BillingClientStateListener {
            // The field is assigned and the caller resumed only while the caller is still waiting.
            // A success that arrives after a timeout installs nothing, although the connection
            // event is still posted.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.tag("GoogleBilling")
                    .d("onBillingSetupFinished() responseCode=${billingResult.responseCode}, debugMessage=${billingResult.debugMessage}")

                runCatching {
                    checkBillingResult(billingResult, Operation.SETUP)
                }.onSuccess {
                    Timber.tag("GoogleBilling").d("BillingClient 연결 성공")
                    emitEvent(GoogleBillingEvent.StartBillingClientConnection)
                    if (continuation.isActive) {
                        billingClient = newClient
                        continuation.resume(newClient)
                    }
                }.onFailure { exception ->
                    val active = continuation.isActive
                    Timber.tag("GoogleBilling")
                        .d("BillingClient 연결 실패: $exception, 대기 중인 호출=$active")
                    if (active) {
                        // 호출자가 받도록 위임
                        continuation.resumeWithException(exception)
                    } else {
                        // 기다리는 호출이 없으면 로그만 남긴다
                        logThrowable(exception, Log.WARN)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.tag("GoogleBilling")
                    .d("onBillingServiceDisconnected() BillingClient 연결 끊어짐 — 재연결은 라이브러리가 처리")
                // A disconnect before setup finishes fails the waiting caller. Once the
                // continuation has resumed, later disconnects are only logged.
                if (continuation.isActive) continuation.resumeWithException(
                    GoogleRelatedException(
                        "SETUP",
                        "NO_BILLING_RESULT",
                        null,
                        NoBillingResultReason.SERVICE_DISCONNECTED_BEFORE_SETUP.toAppReason()
                    )
                )
            }
        })
    }

    override fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails) {
        // Choosing alternative billing ends the Google Play purchase UI, so the slot is cleared at
        // once. This releases any consumption waiting in awaitNoActiveBillingFlow.
        pendingProductId.value = null

        val products = userChoiceDetails.products
        val transactionToken = userChoiceDetails.externalTransactionToken
        Timber
            .tag("GoogleBilling")
            .d("userSelectedAlternativeBilling() products=${products.map { it.id }}, externalTransactionToken=${transactionToken.take(20)}...")

        runCatching {
            // A choice with no products becomes an Error event. Otherwise only the first product's
            // id is forwarded with the token.
            if (products.isEmpty()) {
                throwNoBillingResult(NoBillingResultReason.NO_PRODUCTS_IN_CHOICE, Operation.USER_SELECTED_ALTERNATIVE_BILLING)
            }
            val productId = products.first().id
            Timber.tag("GoogleBilling").d("userSelectedAlternativeBilling() → productId=$productId")
            emitEvent(GoogleBillingEvent.UserSelectedAlternativeBilling(productId, transactionToken))
            userChoiceDetails
        }.onFailure {
            reportError(it)
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: List<Purchase>?
    ) {
        // The slot stays set only for an update that is unrelated to it. Example: with a UI open
        // for product A, an OK update that lists only a purchase of B keeps the slot. An update
        // containing A, any error code, or a null or empty list clears it.
        val activeProductId = pendingProductId.value
        // 정상 응답이지만 결제 중인 상품과 무관한 구매 갱신이면 결제 흐름을 유지한다
        val unrelatedPurchaseUpdate = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            activeProductId != null && purchaseList
            ?.isNotEmpty() == true && purchaseList
            .none { purchase ->
                purchase.products.contains(activeProductId)
            }

        if (!unrelatedPurchaseUpdate) {
            // Clearing the state flow releases every awaitNoActiveBillingFlow waiter, including
            // live consumption waiting for this UI to close.
            pendingProductId.value = null
        }
        Timber
            .tag("GoogleBilling")
            .d("onPurchasesUpdated() responseCode=${billingResult.responseCode}, ${billingResult.subResponseDetail()}, debugMessage=${billingResult.debugMessage}, purchaseCount=${purchaseList?.size}")
        purchaseList?.forEachIndexed { index, p ->
            Timber.tag("GoogleBilling").d("  purchase[$index]: orderId=${p.orderId}, products=${p.products}, state=${p.purchaseState}")
        }
        runCatching {
            // A non-OK code, including a user cancel, is thrown into runCatching and reaches
            // reportError, which logs user cancels at WARN. The purchase list is then not
            // processed.
            checkBillingResult(billingResult, Operation.PURCHASES_UPDATED)
            if (purchaseList.isNullOrEmpty()) {
                Timber
                    .tag("GoogleBilling")
                    .d("onPurchasesUpdated() purchaseList가 null 또는 empty → 조기 반환")
                // Because runCatching is inline, this return leaves onPurchasesUpdated itself, so
                // no CompleteQueryPurchases event is posted for an empty update.
                return
            }
            // More than one purchase in a single update is recorded as a PENDING_PURCHASE_FOUND
            // observation. Every purchase in the list is still processed.
            if (purchaseList.size > 1) {
                Timber.tag("GoogleBilling").logException(
                    Log.WARN,
                    GooglePurchaseObservationException(
                        GooglePurchaseObservationException.Observation.PENDING_PURCHASE_FOUND,
                        "PURCHASES_UPDATED",
                        Reason.App(
                            "orderIds=${purchaseList.map { it.orderId }}, " +
                                "purchaseTokenPrefixes=${purchaseList.map { it.purchaseToken.truncateToken() }}",
                        )
                    )
                )
            }

            // Validation starts before the event is posted. Because the launch is UNDISPATCHED,
            // processPurchases registers its tokens before emitEvent runs.
            startPurchaseValidation(purchaseList)

            Timber
                .tag("GoogleBilling")
                .d("onPurchasesUpdated() → CompleteQueryPurchases 이벤트 발행")
            emitEvent(
                GoogleBillingEvent.CompleteQueryPurchases(
                    purchaseList,
                    PurchaseQueryOrigin.PurchaseUpdate
                )
            )
        }.onFailure(::reportError)
    }

    private fun startPurchaseValidation(purchaseList: List<Purchase>) {
        // Only PURCHASED items are validated. Items in any other state still appear in the event
        // posted afterwards.
        val purchasedItems = purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        if (purchasedItems.isEmpty()) {
            Timber.tag("GoogleBilling").d("onPurchasesUpdated() PURCHASED 상태 구매가 없어 검증을 시작하지 않는다")
            return
        }
        // UNDISPATCHED makes the putIfAbsent registration in processPurchases run on the callback
        // thread before this method returns. A duplicate update that arrives next will then find
        // the token already claimed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            processPurchases(purchasedItems)
        }
    }

    /**
     * 해당 상품들의 ProductDetails를 조회합니다. (실패 시 빈 리스트를 반환)
     */
    suspend fun queryProductDetails(
        productIdList: List<String>,
        operation: Operation
    ): List<ProductDetails> {
        // Set inside the callback. A failure that happens before any callback, such as a setup
        // error, is then reported as PRODUCT_DETAILS_NOT_FETCHED here.
        var fetchAttempted = false
        val productDetailsResult = runCatching {
            val client = setupBillingClient()
            val productDetailsParams = buildProductQueryParams(productIdList)
            suspendCancellableCoroutine<List<ProductDetails>> { continuation ->
                client.queryProductDetailsAsync(productDetailsParams) { billingResult, queryProductDetailsResult ->
                    fetchAttempted = true
                    // resumeWith passes on the Result from handleProductDetailsResult directly, so
                    // an error code or an empty details list fails the suspension.
                    continuation.resumeWith(handleProductDetailsResult(billingResult, queryProductDetailsResult, operation))
                }
            }
        }

        // Failures are logged at WARN and never posted as Error events. The caller receives an
        // empty list instead.
        productDetailsResult.exceptionOrNull()?.let { exception ->
            logThrowable(exception, Log.WARN)
            if (!fetchAttempted) {
                Timber.tag("GoogleBilling").logException(
                    Log.WARN,
                    GooglePurchaseObservationException(
                        GooglePurchaseObservationException.Observation.PRODUCT_DETAILS_NOT_FETCHED,
                        operation.name,
                        Reason.App(
                            "missingProductIds=$productIdList, " +
                                "원인=$exception"
                        )
                    )
                )
            }
        }
        return productDetailsResult.getOrDefault(emptyList())
    }

    private fun buildProductQueryParams(productIdList: List<String>): QueryProductDetailsParams {
        val products =
            productIdList.map {
                // Every id is queried as an INAPP product. All ids go into one request.
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId(it)
                    .build()
            }
        return QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
    }

    /**
     * observationOperation only labels the unfetched-products log. The result check always uses
     * QUERY_PRODUCT_DETAILS, so failures here carry that operation name.
     */
    internal fun handleProductDetailsResult(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult,
        observationOperation: Operation
    ): Result<List<ProductDetails>> {
        val productDetailsList = queryProductDetailsResult.productDetailsList
        val unfetchedProductList = queryProductDetailsResult.unfetchedProductList
        Timber.tag("GoogleBilling").d("상품 조회 결과: responseCode=${billingResult.responseCode}, productDetailsCount=${productDetailsList.size}, unfetchedCount=${unfetchedProductList.size}")
        productDetailsList.forEachIndexed { index, pd -> Timber.tag("GoogleBilling").d("  productDetails[$index]: id=${pd.productId}, price=${pd.oneTimePurchaseOfferDetails?.formattedPrice}") }

        // Unfetched products are logged even when the overall result succeeds with the details
        // that were found.
        if (unfetchedProductList.isNotEmpty()) {
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.PRODUCT_DETAILS_NOT_FETCHED,
                    observationOperation.name,
                    Reason.App("unfetchedProductList=${unfetchedProductList.formatUnfetchedProducts()}")
                )
            )
        }
        // An OK code with no details at all still fails, with EMPTY_PRODUCT_DETAILS_LIST.
        return runCatching {
            checkBillingResult(billingResult, Operation.QUERY_PRODUCT_DETAILS)
            requireNonEmptyProductDetails(productDetailsList)
            productDetailsList
        }
    }

    private fun requireNonEmptyProductDetails(productDetailsList: List<ProductDetails>) {
        if (productDetailsList.isEmpty()) {
            throwNoBillingResult(NoBillingResultReason.EMPTY_PRODUCT_DETAILS_LIST, Operation.QUERY_PRODUCT_DETAILS)
        }
    }

    private suspend fun awaitNoActiveBillingFlow() {
        // Returns at once when no purchase UI is open. Otherwise it suspends with no timeout until
        // pendingProductId becomes null, logging at WARN before and after the wait.
        pendingProductId.value?.let { productId ->
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.CONSUME_DEFERRED_FOR_BILLING_FLOW,
                    "CONSUME",
                    Reason.App("productId=$productId")
                )
            )
            // pendingProductId가 null이 될 때까지 대기
            pendingProductId.first { it == null }
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.CONSUME_RESUMED_AFTER_BILLING_FLOW,
                    "CONSUME",
                    Reason.App("productId=$productId")
                )
            )
        }
    }

    private suspend fun awaitReconnectionIfNeeded(billingClient: BillingClient) {
        // Returns at once unless the library is reconnecting on its own.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
            Timber.tag("GoogleBilling")
                .d("awaitReconnectionIfNeeded() 재연결 대기 시작, connectionState=${billingClient.connectionState}")
            // Polls every pollInterval until the state leaves CONNECTING. withTimeoutOrNull gives
            // null only when reconnectDelay runs out, so a null pollResult means the wait timed
            // out.
            val pollResult = withTimeoutOrNull(reconnectDelay) {
                while (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
                    delay(pollInterval)
                }
            }
            Timber.tag("GoogleBilling")
                .d("awaitReconnectionIfNeeded() 대기 종료, connectionState=${billingClient.connectionState}, timedOut=${pollResult == null}")
        }
    }

    /**
     * Recovery path. Items are grouped by token like the live pipeline, but the third flag is
     * always passed as true instead of being derived from the items. Returns true only when the
     * granted count equals the number of token groups.
     */
    private suspend fun consumePurchases(validatedItems: List<PurchaseValidationItem>): Boolean {
        val consumeParamList = validatedItems
            .groupBy { it.purchase.purchaseToken }
            .values
            .map { group ->
                val purchase = group.first().purchase
                GoogleConsumeParam(
                    purchase.purchaseToken,
                    purchase.orderId,
                    true,
                    group.any { it.shouldConsume }
                )
            }
        Timber.tag("GoogleBilling").d("consumePurchases() ${consumeParamList.size}건 소비 시작")
        // Uses the RECOVER source, so consumePurchaseList does not wait for the purchase UI.
        // processUnconsumedPurchases checks pendingProductId itself before calling this.
        val (total, grantedCount) = consumePurchaseList(consumeParamList, source = PurchaseConsumeSource.RECOVER)
        Timber.tag("GoogleBilling").d("consumePurchases() 결과: total=$total, success=$grantedCount")
        return consumeParamList.size == grantedCount
    }

    /**
     * 구매 하나를 소비합니다. 소비 대상이 아니면 false 를 반환해요.
     */
    private suspend fun consumePurchase(
        billingClient: BillingClient,
        consumeParam: GoogleConsumeParam
    ): Boolean {
        Timber.tag("GoogleBilling")
            .d("consumePurchase() orderId=${consumeParam.orderId}, consumable=${consumeParam.consumable}")
        // A non-consumable param returns false without any library call. Its only chance of
        // counting as granted is its alreadySettled flag in consumePurchaseList.
        if (consumeParam.consumable.not()) {
            return false
        }
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(consumeParam.purchaseToken).build()
        // Uses the library's suspend consumePurchase extension, so the caller suspends until
        // Google Play answers.
        val billingResult = billingClient.consumePurchase(consumeParams).billingResult
        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.tag("GoogleBilling").logException(
                    Log.WARN,
                    GooglePurchaseObservationException(
                        GooglePurchaseObservationException.Observation.LIVE_CONSUME_SUCCEEDED,
                        "CONSUME",
                        consumeParam.toConsumeReason(billingResult)
                    )
                )
                true
            }

            // ITEM_NOT_OWNED 는 경고로만 남기고 소비된 것으로 센다
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                Timber.tag("GoogleBilling").logException(
                    Log.WARN,
                    BillingClientStateException(
                        "CONSUME",
                        billingResult.errorName,
                        billingResult.responseCode,
                        consumeParam.toConsumeReason(billingResult)
                    )
                )
                true
            }

            else -> {
                // Any other code is logged, at ERROR unless the param is already settled, in which
                // case at WARN. No exception is thrown, so one failed token does not stop the rest
                // of the list.
                val failure = BillingClientStateException(
                    "CONSUME",
                    billingResult.errorName,
                    billingResult.responseCode,
                    consumeParam.toConsumeReason(billingResult)
                )
                Timber.tag("GoogleBilling").logException(
                    if (!consumeParam.alreadySettled) Log.ERROR else Log.WARN,
                    failure
                )
                false
            }
        }
    }

    /**
     * Returns (totalCount, grantedCount). totalCount defaults to the list size, but the live
     * pipeline passes its input purchase count instead.
     */
    suspend fun consumePurchaseList(
        consumeParamList: List<GoogleConsumeParam>,
        source: PurchaseConsumeSource,
        totalCount: Int = consumeParamList.size,
        abortCause: Throwable? = null
    ): Pair<Int, Int> {
        Timber.tag("GoogleBilling").d("consumePurchaseList() ${consumeParamList.size}건 소비 처리 시작")

        // An empty list returns (0, 0) after a WARN observation, and no CompleteConsumePurchases
        // event is posted.
        if (consumeParamList.isEmpty()) {
            Timber.tag("GoogleBilling").logException(
                Log.WARN,
                GooglePurchaseObservationException(
                    GooglePurchaseObservationException.Observation.NOTHING_TO_CONSUME,
                    "CONSUME"
                )
            )
            return 0 to 0
        }
        // 라이브 소비는 결제창이 닫힐 때까지 기다린다
        if (source == PurchaseConsumeSource.LIVE) {
            awaitNoActiveBillingFlow()
        }
        // The client may be created here if none exists yet. A setup failure propagates to the
        // caller before any consume.
        val billingClient = setupBillingClient()
        // Counts params that consumePurchase will skip. This count is reported in the event
        // alongside the totals.
        val notConsumable = consumeParamList.count { it.consumable.not() }
        // Consumes run one after another in list order. consumePurchase is called before
        // alreadySettled is checked, so every consumable item is consumed even when it is already
        // settled. Example: one OK consume, one failed but settled, and one non-consumable
        // unsettled param give 2 granted and 1 not consumable.
        val grantedCount = consumeParamList.count { consumePurchase(billingClient, it) || it.alreadySettled }
        Timber.tag("GoogleBilling").d("consumePurchaseList() 완료: total=$totalCount, success=$grantedCount, 미지급=$notConsumable")
        emitEvent(
            GoogleBillingEvent.CompleteConsumePurchases(
                totalCount,
                grantedCount,
                source,
                notConsumable,
                abortCause,
            )
        )
        return totalCount to grantedCount
    }

    private fun checkBillingResult(
        result: BillingResult,
        operation: Operation
    ) {
        val responseCode = result.responseCode
        // OK returns normally. Every other code throws an exception chosen by that code.
        if (responseCode == BillingClient.BillingResponseCode.OK) return

        val operationName = operation.name
        val failureCode = result.errorName
        val reason = result.toReason()
        // Example: SERVICE_UNAVAILABLE becomes GoogleBillingServerException. Codes not listed,
        // such as ITEM_ALREADY_OWNED, become BillingClientStateException.
        throw when (responseCode) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                PlayStoreVersionException(operationName, failureCode, responseCode, reason)

            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                GoogleBillingServerException(operationName, failureCode, responseCode, reason)

            BillingClient.BillingResponseCode.USER_CANCELED ->
                UserCancelledBillingException(operationName, failureCode, responseCode, reason)

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                GoogleRelatedException(operationName, failureCode, responseCode, reason)

            else -> BillingClientStateException(operationName, failureCode, responseCode, reason)
        }
    }

    /**
     * Returns Nothing, so it works in expressions such as the elvis in requireBillingClient, and
     * the compiler treats the code after it as unreachable.
     */
    private fun throwNoBillingResult(
        reason: NoBillingResultReason,
        operation: Operation
    ): Nothing = throw BillingClientStateException(
        operation.name,
        "NO_BILLING_RESULT",
        null,
        reason.toAppReason()
    )

    internal fun emitEvent(newEvent: GoogleBillingEvent) {
        Timber.tag("GoogleBilling").d("emitEvent() → ${newEvent.toLogString()}")
        eventFlow.post(newEvent)
    }

    fun observeEvents(block: suspend (GoogleBillingEvent) -> Unit): Flow<UiEvent<GoogleBillingEvent>> = eventFlow.onEachEvent(block)

    /**
     * Always labelled LAUNCH_BILLING_FLOW, since launchBillingFlow is its only caller in this
     * class.
     */
    private fun requireBillingClient(): BillingClient =
        billingClient ?: throwNoBillingResult(NoBillingResultReason.CLIENT_NOT_READY, Operation.LAUNCH_BILLING_FLOW)

    internal fun reportError(throwable: Throwable?) {
        // Null is ignored. User cancels and coroutine cancellations are logged at WARN and
        // everything else at ERROR, but every non-null throwable becomes an Error event.
        if (throwable == null) return
        logThrowable(
            throwable,
            if (throwable !is UserCancelledBillingException && throwable !is CancellationException) Log.ERROR else Log.WARN
        )
        emitEvent(GoogleBillingEvent.Error(throwable))
    }

    private fun logThrowable(throwable: Throwable, priority: Int) {
        Timber.tag("GoogleBilling").logException(priority, throwable)
    }
}
