/*
 * Holds the decision rules the mapper delegates to. A query result becomes a validation step only
 * when it belongs to the charge. With no charge, any non-empty list starts one; with a charge,
 * purchase updates always pass and explicit queries must carry the awaited request ID. Consume
 * results pass only when they are live and a charge is running, and most dropped results are
 * reported through observationError.
 */
package com.naver.series.feature.cookie.charge.billing

import com.android.billingclient.api.Purchase
import com.naver.series.common.billing.GoogleBillingEvent
import com.naver.series.common.billing.PurchaseConsumeSource
import com.naver.series.common.billing.PurchaseQueryOrigin
import com.naver.series.common.billing.QueryRequestId
import com.naver.series.common.billing.isNetworkError
import com.naver.series.common.billing.observationError
import com.naver.series.core.exception.GoogleBillingException
import com.naver.series.core.exception.GoogleBillingServerException
import com.naver.series.core.exception.GooglePurchaseObservationException
import com.naver.series.core.exception.GoogleRelatedException
import com.naver.series.core.exception.PlayStoreVersionException
import com.naver.series.core.exception.UserCancelledBillingException
import com.naver.series.feature.cookie.R

/** 대기 중인 조회를 끝내는 단계인지 판별합니다: 오류 단계이거나, 요청한 조회의 결과가 도착한 경우입니다. */
internal fun isTerminalOrHasPayload(step: CookieChargeStep): Boolean =
    step.isAnsweredQueryResult() || step.isTerminal()

/**
 * Only a query this charge asked for gets a non-null queryReason, so this marks the pending query
 * as answered.
 */
private fun CookieChargeStep.isAnsweredQueryResult(): Boolean =
    this is CookieChargeStep.GooglePurchaseValidationRequired && queryReason != null

/**
 * Lists every step without else, so a new step type must be classified here before it compiles;
 * only the three error steps are terminal.
 */
private fun CookieChargeStep.isTerminal(): Boolean = when (this) {
    is CookieChargeStep.Error,
    is CookieChargeStep.AlreadyBuySpecialPassError,
    is CookieChargeStep.BlockedUserError -> true

    is CookieChargeStep.GooglePurchaseValidationRequired,
    is CookieChargeStep.HandleGooglePurchaseValidationResult,
    is CookieChargeStep.AlternativeBillingSelected,
    is CookieChargeStep.FailedPurchase,
    is CookieChargeStep.SuccessPurchase,
    is CookieChargeStep.HandleGoogleProductValidationResult,
    is CookieChargeStep.HandleNaverPayProductValidationResult,
    is CookieChargeStep.HandleNaverPayUrl,
    is CookieChargeStep.NaverPayTermsAgreeRequired,
    CookieChargeStep.CookieTermsAgreeRequired,
    CookieChargeStep.TermsValidationRequired,
    CookieChargeStep.QueryPurchasesRequired,
    CookieChargeStep.GoogleProductValidationRequired -> false
}

/**
 * The first matching type wins; any unrecognised throwable falls back to the network error
 * message.
 */
internal fun getErrorMessageResId(throwable: Throwable): Int = when (throwable) {
    is UserCancelledBillingException -> R.string.google_billing_error_user_cancelled
    is GoogleBillingServerException -> R.string.google_billing_error_server_error
    is GoogleRelatedException -> R.string.google_billing_error_google_related_error
    is PlayStoreVersionException -> R.string.google_billing_error_play_store_version_error
    is GoogleBillingException ->
        if (throwable.isNetworkError) {
            // A GoogleBillingException is split by isNetworkError: network failures get the
            // generic network text, all others the server error text.
            R.string.network_error_message
        } else {
            R.string.google_billing_error_server_error
        }

    else -> R.string.network_error_message
}

/**
 * Null means the result is dropped. Example: a charge waiting on request A ignores a Query result
 * tagged B, and with no pendingQuery any Query result is ignored.
 */
internal fun mapQueryPurchasesStep(
    input: GoogleBillingEvent.CompleteQueryPurchases,
    currentEvent: CookieChargeEvent?,
): CookieChargeStep? {
    return when (currentEvent) {
        null -> {
            // With no charge running, an empty list starts nothing, while found purchases start
            // validation without a queryReason.
            if (input.purchaseList.isEmpty()) return null
            CookieChargeStep.GooglePurchaseValidationRequired(
                purchaseList = input.purchaseList,
                origin = input.origin,
                queryReason = null,
            )
        }

        else -> {
            // Purchase updates are accepted whether or not a query is pending, and their null
            // queryReason leaves that query open.
            when (val origin = input.origin) {
                is PurchaseQueryOrigin.PurchaseUpdate -> {
                    CookieChargeStep.GooglePurchaseValidationRequired(
                        purchaseList = input.purchaseList,
                        origin = origin,
                        queryReason = null,
                    )
                }
                is PurchaseQueryOrigin.Query -> when {
                    // The matched reason is copied into the step, which is what lets the mapper
                    // clear pendingQuery.
                    currentEvent.pendingQuery != null &&
                        origin.requestId == currentEvent.pendingQuery.requestId -> {
                        CookieChargeStep.GooglePurchaseValidationRequired(
                            purchaseList = input.purchaseList,
                            origin = origin,
                            queryReason = currentEvent.pendingQuery.reason,
                        )
                    }

                    else -> {
                        // Passes the pending ID, if any, so the report can tell unrequested
                        // results from ones meant for another request.
                        logIgnoredQueryResult(input, currentEvent, currentEvent.pendingQuery?.requestId)
                        null
                    }
                }
            }
        }
    }
}

private fun logIgnoredQueryResult(
    input: GoogleBillingEvent.CompleteQueryPurchases,
    currentEvent: CookieChargeEvent,
    expectedRequestId: QueryRequestId?,
) {
    // Ignored empty results hold no purchases and are not reported.
    if (input.purchaseList.isEmpty()) return

    // No pending query means nothing was asked, while a pending one with another ID means the
    // result was foreign.
    val observation = when (expectedRequestId) {
        null -> GooglePurchaseObservationException.Observation.QUERY_RESULT_IGNORED_UNREQUESTED
        else -> GooglePurchaseObservationException.Observation.QUERY_RESULT_IGNORED_FOREIGN
    }

    observationError(
        observation = observation,
        detail = describeQueryResult(input, currentEvent, expectedRequestId),
        duringReceiptValidation = false,
    )
}

private fun describeQueryResult(
    input: GoogleBillingEvent.CompleteQueryPurchases,
    currentEvent: CookieChargeEvent,
    expectedRequestId: QueryRequestId?,
): String {
    // At most three purchases are sampled, each as its order ID followed by its products, so long
    // lists keep the detail short.
    val sample = input.purchaseList
        .take(3)
        .joinToString(transform = Purchase::describePurchase)
    return buildString {
        append("origin=")
        append(input.origin)
        append(", expected=")
        append(expectedRequestId)
        append(", purchaseCount=")
        append(input.purchaseList.size)
        append(", sample=[")
        append(sample)
        append("], step=")
        append(currentEvent.step::class.simpleName)
        append(", queryReason=")
        append(currentEvent.queryReason)
    }
}

private fun Purchase.describePurchase(): CharSequence {
    return "${orderId}(${products})"
}

/**
 * A step is produced only for a live consume during a running charge; every other case is reported
 * and dropped.
 */
internal fun mapConsumePurchasesStep(
    input: GoogleBillingEvent.CompleteConsumePurchases,
    hasChargeInProgress: Boolean,
): CookieChargeStep? {
    return when (input.source) {
        // Recovery consumes never produce a step, even while a charge runs.
        PurchaseConsumeSource.RECOVER -> {
        observationError(
            observation = GooglePurchaseObservationException.Observation.CONSUME_RESULT_IGNORED_RECOVER,
            detail = describeConsumeResult(input),
            duringReceiptValidation = false,
        )
        null
    }

    PurchaseConsumeSource.LIVE -> {
        if (hasChargeInProgress) {
            CookieChargeStep.HandleGooglePurchaseValidationResult(
                totalCount = input.totalCount,
                successCount = input.successCount,
                abortCause = input.abortCause,
            )
        } else {
            observationError(
                observation = GooglePurchaseObservationException.Observation.CONSUME_RESULT_IGNORED_NO_CHARGE,
                detail = describeConsumeResult(input),
                duringReceiptValidation = false,
            )
            null
        }
    }
    }
}

private fun describeConsumeResult(input: GoogleBillingEvent.CompleteConsumePurchases): String {
    // Also reports notGrantedCount, which the produced step does not carry.
    return "total=${input.totalCount}, success=${input.successCount}, 미지급=${input.notGrantedCount}"
}
