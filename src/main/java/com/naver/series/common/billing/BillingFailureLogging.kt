/*
 * Builds billing exceptions and logs them under the one GoogleBilling tag through logException, at
 * WARN or ERROR priority. Processing failures carry an operation's name and a Reason.App holding
 * the detail text, and toProcessingException adds the original throwable as cause. The
 * charge-screen helpers use CHARGE_FLOW as the operation, and recovery aborts use RECOVER.
 */
package com.naver.series.common.billing

import android.util.Log
import com.naver.series.core.exception.CookieRecoveryAbortedException
import com.naver.series.core.exception.GooglePurchaseObservationException
import com.naver.series.core.exception.GooglePurchaseProcessingException
import com.naver.series.core.exception.Reason
import timber.log.Timber

private const val TAG_BILLING = "GoogleBilling"

/**
 * Example: failure F, Operation.CHARGE_FLOW and "no token" give an exception with operation name
 * "CHARGE_FLOW" and Reason.App("no token").
 */
internal fun newProcessingException(
    failure: GooglePurchaseProcessingException.Failure,
    operation: Operation,
    detail: String,
): GooglePurchaseProcessingException =
    GooglePurchaseProcessingException(failure, operation.name, Reason.App(detail))

/**
 * Wraps [throwable] as the cause of a processing failure of [operation].
 */
internal fun toProcessingException(
    throwable: Throwable,
    failure: GooglePurchaseProcessingException.Failure,
    operation: Operation,
    reason: String,
): GooglePurchaseProcessingException =
    newProcessingException(failure, operation, reason).apply { initCause(throwable) }

/**
 * An aborted cookie recovery is only logged, always at WARN, never thrown.
 */
internal fun logRecoveryAborted(abortReason: CookieRecoveryAbortedException.AbortReason, detail: String) {
    Timber.tag(TAG_BILLING).logException(
        Log.WARN,
        CookieRecoveryAbortedException(abortReason, Operation.RECOVER.name, Reason.App(detail)),
    )
}

/**
 * Logs a billing state the charge screen noticed. One that calls for a retry is an error, the
 * others are warnings.
 */
fun logObservationFailure(
    observation: GooglePurchaseObservationException.Observation,
    observedContext: String? = null,
    shouldRetry: Boolean = false,
) {
    // A null observedContext becomes Reason.NoReason rather than an App reason; shouldRetry alone
    // picks ERROR over WARN.
    Timber.tag(TAG_BILLING).logException(
        if (shouldRetry) Log.ERROR else Log.WARN,
        GooglePurchaseObservationException(
            observation,
            Operation.CHARGE_FLOW.name,
            observedContext?.let { Reason.App(it) } ?: Reason.NoReason,
        ),
    )
}

fun logProcessingFailure(failure: GooglePurchaseProcessingException.Failure, observedContext: String) {
    // Always ERROR, with CHARGE_FLOW as the operation and observedContext as the App reason text.
    Timber.tag(TAG_BILLING).logException(
        Log.ERROR,
        newProcessingException(failure, Operation.CHARGE_FLOW, observedContext),
    )
}

/**
 * The purchase completed but its completion event never reached the screen.
 */
fun logPurchaseEventDropped(context: String) =
    logProcessingFailure(GooglePurchaseProcessingException.Failure.PURCHASE_EVENT_DROPPED, context)

/**
 * Same as logProcessingFailure; detail becomes the App reason text.
 */
fun logChargeFailure(failure: GooglePurchaseProcessingException.Failure, detail: String) =
    logProcessingFailure(failure, detail)
