/*
 * Checks Google Play purchase receipts with the server use case, one product of one purchase at a
 * time, and combines the results into one outcome. validate loops over every product of every
 * purchase and calls validateProduct for each. validateProduct runs under a mutex keyed by
 * purchase token, so concurrent calls for the same token run one after another. Some server errors
 * become items that are not to be consumed, and the rest become failures that are logged and
 * ranked by priorityOf. tokenLocks is the only shared state, and a token's entry lives only while
 * a caller holds or waits on that token.
 */
package com.naver.series.common.billing

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.exception.AlreadyBuySpecialPassException
import com.naver.series.core.exception.AlreadyInProgressException
import com.naver.series.core.exception.CookieAlreadyCancelledException
import com.naver.series.core.exception.CookieAlreadyIssuedException
import com.naver.series.core.exception.GooglePurchaseObservationException
import com.naver.series.core.exception.GooglePurchaseProcessingException
import com.naver.series.core.exception.InvalidPurchaseReceiptException
import com.naver.series.core.exception.PurchaseUserNotMatchesException
import com.naver.series.core.exception.Reason
import com.naver.series.domain.cookie.CheckGoogleBillingReceiptValidationUseCase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class PurchaseReceiptValidator(
    private val checkGoogleBillingReceiptValidationUseCase: CheckGoogleBillingReceiptValidationUseCase,
    private val analyticsSender: PurchaseAnalyticsSender,
) {
    /**
     * Maps a purchase token to its lock; an entry stays only while its count is above zero, so
     * tokens that are no longer in use are dropped.
     */
    private val tokenLocks = ConcurrentHashMap<String, TokenLock>()

    /**
     * Holds one mutex and the number of callers inside or waiting in withPurchaseTokenLock for
     * this token; count is changed only inside ConcurrentHashMap.compute, which runs updates for
     * one key one at a time.
     */
    private class TokenLock {
        val mutex = Mutex()
        var count = 0
    }

    /**
     * The higher number wins in validate: AlreadyInProgressException (0) loses to any unlisted
     * exception (1), which loses to PurchaseUserNotMatchesException (2), which loses to
     * AlreadyBuySpecialPassException (3).
     */
    private fun priorityOf(throwable: Throwable): Int {
        return when (throwable) {
            is AlreadyBuySpecialPassException -> 3
            is PurchaseUserNotMatchesException -> 2
            is AlreadyInProgressException -> 0
            else -> 1
        }
    }

    private fun pickHigherPriorityError(current: Throwable?, candidate: Throwable): Throwable {
        // Only a strictly greater priority replaces current, so among errors of equal rank the
        // first one seen is kept.
        if (current == null) return candidate
        return if (priorityOf(candidate) > priorityOf(current)) candidate else current
    }

    private fun logFailure(throwable: Throwable, purchase: Purchase, operation: Operation) {
        // In-progress and special pass failures are logged at warning level; every other failure
        // counts as a failed receipt validation and is logged at error level.
        val (failure, tier) = when (throwable) {
            is AlreadyInProgressException -> GooglePurchaseProcessingException.Failure.PURCHASE_ALREADY_IN_PROGRESS to Log.WARN
            is AlreadyBuySpecialPassException -> GooglePurchaseProcessingException.Failure.ALREADY_BUY_SPECIAL_PASS to Log.WARN
            else -> GooglePurchaseProcessingException.Failure.RECEIPT_VALIDATION_FAILED to Log.ERROR
        }
        // The detail names the orderId and includes the original throwable's toString text.
        val exception = throwable.toProcessingErrorOrOriginal(
            failure = failure,
            operation = operation,
            detail = "orderId=${purchase.orderId}, 원인=$throwable",
        )
        Timber.tag("GoogleBilling").logException(tier, exception)
    }

    /**
     * The whole server round trip for one product runs inside the lock of its purchase token.
     */
    private suspend fun validateProduct(
        purchase: Purchase,
        productId: String,
        productDetails: ProductDetails?,
        operation: Operation,
    ): Result<PurchaseValidationItem> = withPurchaseTokenLock(purchase.purchaseToken) {
        validateProductLocked(purchase, productId, productDetails, operation)
    }

    private suspend fun validateProductLocked(
        purchase: Purchase,
        productId: String,
        productDetails: ProductDetails?,
        operation: Operation,
    ): Result<PurchaseValidationItem> {
        Timber.tag("GoogleBilling").d(
            "  영수증 검증 시작: productId=$productId, orderId=${purchase.orderId}",
        )
        // The price comes from micros, so priceAmountMicros 1,200,000 gives 1.2. With no product
        // details or no one-time offer, 0.0 and "KRW" are sent instead.
        val offerDetails = productDetails?.oneTimePurchaseOfferDetails
        val price = offerDetails?.priceAmountMicros?.div(1_000_000.0) ?: 0.0
        val currencyCode = offerDetails?.priceCurrencyCode ?: "KRW"
        val parameters = CheckGoogleBillingReceiptValidationUseCase.Parameters(
            packageName = purchase.packageName,
            productId = productId,
            purchaseToken = purchase.purchaseToken,
            purchasePrice = price,
            purchaseCurrency = currencyCode,
        )

        // errorOrNull is checked first, so requireData further down is reached only when the
        // result carried no error.
        val result = checkGoogleBillingReceiptValidationUseCase(parameters)
        val error = result.errorOrNull()
        if (error != null) {
            // Cookie already issued or cancelled, and an invalid receipt, become successful items
            // with consumeRequired false, so validate does not count them as failures.
            // In-progress, special pass and any other error are returned as failures for validate
            // to log and rank.
            return when (error) {
                is CookieAlreadyIssuedException -> buildFailedItem(
                    error,
                    operation,
                    productId,
                    purchase,
                    GooglePurchaseProcessingException.Failure.COOKIE_ALREADY_ISSUED
                )
                is CookieAlreadyCancelledException -> buildFailedItem(
                    error,
                    operation,
                    productId,
                    purchase,
                    GooglePurchaseProcessingException.Failure.COOKIE_ALREADY_CANCELLED
                )
                is AlreadyInProgressException -> Result.failure(error)
                is AlreadyBuySpecialPassException -> Result.failure(error)
                is InvalidPurchaseReceiptException -> {
                    // An invalid receipt is logged at error level with the server code and
                    // message, and unlike the cookie cases its item has succeedValidate false.
                    val exception = error.toProcessingErrorOrOriginal(
                        failure = GooglePurchaseProcessingException.Failure.RECEIPT_VALIDATION_FAILED,
                        operation = operation,
                        detail = buildString {
                            append("productId=")
                            append(productId)
                            append(", orderId=")
                            append(purchase.orderId)
                            append(", serverCode=")
                            append(error.apiErrorCode)
                            append(", serverMessage=")
                            append(error.message)
                        },
                    )
                    Timber.tag("GoogleBilling").logException(
                        Log.ERROR,
                        exception,
                    )
                    Result.success(
                        PurchaseValidationItem(
                            purchase = purchase,
                            productId = productId,
                            consumeRequired = false,
                            succeedValidate = false,
                        ),
                    )
                }
                else -> Result.failure(error)
            }
        }

        // A successful validation is still logged at warning level, as an observation exception
        // tagged with the operation and orderId.
        Timber.tag("GoogleBilling").logException(
            Log.WARN,
            GooglePurchaseObservationException(
                observation = GooglePurchaseObservationException.Observation.RECEIPT_VALIDATION_SUCCEEDED,
                operation = operation.name,
                reason = Reason.App("orderId=${purchase.orderId}"),
            ),
        )

        // Analytics are sent only after the server has accepted the receipt, and only this path
        // marks the item for consumption.
        analyticsSender.send(result.requireData())
        return Result.success(
            PurchaseValidationItem(
                purchase = purchase,
                productId = productId,
                consumeRequired = true,
                succeedValidate = true,
            ),
        )
    }

    /**
     * Logs the cookie case at warning level and returns a successful result with an item that is
     * not to be consumed but counts as validated.
     */
    private fun buildFailedItem(
        e: Exception,
        operation: Operation,
        productId: String,
        purchase: Purchase,
        failure: GooglePurchaseProcessingException.Failure,
    ): Result<PurchaseValidationItem> {
        val exception = e.toProcessingErrorOrOriginal(
            failure = failure,
            operation = operation,
            detail = "productId=$productId, orderId=${purchase.orderId}",
        )
        Timber.tag("GoogleBilling").logException(
            Log.WARN,
            exception,
        )
        return Result.success(
            PurchaseValidationItem(
                purchase = purchase,
                productId = productId,
                consumeRequired = false,
                succeedValidate = true,
            ),
        )
    }

    /**
     * 동일한 구매 토큰에 대한 검증 작업을 원자적으로 수행하며 병렬 처리를 제한합니다.
     *
     * @param T 반환 타입
     * @param purchaseToken 검증 대상 구매 토큰 (잠금 키로 사용됨)
     * @param block 잠금 환경에서 실행할 비동기 작업 (suspend 함수)
     * @return [block]의 실행 결과 반환
     *
     * [Thread-Safety]
     * 1. 토큰별 격리된 병렬 처리:
     *    - 동일 토큰 요청만 mutex.withLock으로 순차 처리
     *    - 다른 토큰은 독립적으로 병렬 실행 가능
     *
     * 2. ConcurrentHashMap compute()의 원자성:
     *    - 여러 스레드가 같은 토큰에 대해 동시에 호출해도 단 1번만 TokenLock 생성
     *    - 레퍼런스 카운팅으로 실행 중인 호출자 추적
     *
     * 3. 레퍼런스 카운팅:
     *    - 진입 시 카운트 증가 → lock 유지
     *    - 완료 시 카운트 감소 → 다른 호출자 없으면 제거
     */
    private suspend fun <T> withPurchaseTokenLock(
        purchaseToken: String,
        block: suspend () -> T,
    ): T {
        // The count goes up inside compute before this caller waits on the mutex. A concurrent
        // finally for the same token then sees a count above zero and keeps the entry, so the same
        // mutex is shared and no second TokenLock can let callers run in parallel. The lambda
        // never returns null, so checkNotNull always passes.
        val lock = checkNotNull(
            tokenLocks.compute(purchaseToken) { _, current ->
                val lock = current ?: TokenLock()
                lock.count++
                lock
            },
        )

        // The finally block runs on success, on exception and on coroutine cancellation, so each
        // increment above is matched by one decrement.
        return try {
            lock.mutex.withLock { block() }
        } finally {
            // Returning null from compute removes the entry. With two callers the count is 2; the
            // first to finish leaves 1 and keeps the lock, and the second leaves 0 and removes it.
            tokenLocks.compute(purchaseToken) { _, current ->
                val lock = checkNotNull(current)
                lock.count--
                if (lock.count > 0) {
                    lock
                } else {
                    null
                }
            }
        }
    }

    /**
     * 구매 목록의 각 상품에 대해 영수증을 검증하고,
     * 검증 결과 목록과 우선순위가 가장 높은 오류를 반환합니다.
     */
    suspend fun validate(
        purchases: List<Purchase>,
        productDetailsMap: Map<String, ProductDetails>,
        operation: Operation,
    ): PurchaseValidationOutcome {
        // items gathers every successful result, and firstError ends up holding the highest-ranked
        // failure, or null if there was none.
        val items = mutableListOf<PurchaseValidationItem>()
        var firstError: Throwable? = null

        for (purchase in purchases) {
            // One purchase may cover several products; each is checked on its own under the same
            // token lock, and the lock also orders these checks against concurrent validate calls.
            for (productId in purchase.products) {
                val productDetails = productDetailsMap[productId]
                val result =
                    validateProduct(purchase, productId, productDetails, operation).onFailure { throwable ->
                        logFailure(throwable, purchase, operation)
                        // onFailure runs inline, so the captured local firstError is updated
                        // before the next product is checked.
                        firstError = pickHigherPriorityError(firstError, throwable)
                    }
                result.onSuccess { item ->
                    items += item
                }
            }
        }

        // The log reports the number of items kept and how many of them have needsHandling set.
        Timber.tag("GoogleBilling").d("validate() 검증 완료: ${items.size}건, 소비 대상=${items.count { it.needsHandling }}건")
        // The outcome can hold items and an error at the same time; an empty purchase list gives
        // an empty list and a null error.
        return PurchaseValidationOutcome(items, firstError)
    }

}
