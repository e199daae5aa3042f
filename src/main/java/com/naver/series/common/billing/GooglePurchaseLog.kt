/*
 * Builds billing exceptions from a failure kind, an operation and a text detail, and logs them
 * through Timber under one tag, mostly at warning priority. Each builder wraps the detail in
 * Reason.App and passes the Operation enum's name as the operation string.
 * toProcessingErrorOrOriginal lets catch blocks keep errors that already implement NeloErrorCode
 * and wrap any other throwable in a processing error.
 */
package com.naver.series.common.billing

import android.util.Log
import com.naver.series.core.exception.CookieRecoveryAbortedException
import com.naver.series.core.exception.GooglePurchaseObservationException
import com.naver.series.core.exception.GooglePurchaseProcessingException
import com.naver.series.core.exception.NeloErrorCode
import com.naver.series.core.exception.Reason
import timber.log.Timber

fun processingError(
    failure: GooglePurchaseProcessingException.Failure,
    operation: Operation,
    detail: String,
): GooglePurchaseProcessingException =
    GooglePurchaseProcessingException(
        failure = failure,
        operation = operation.name,
        reason = Reason.App(description = detail),
    )

fun logProcessingError(
    failure: GooglePurchaseProcessingException.Failure,
    detail: String,
    priority: Int = Log.WARN,
) {
    // The operation is fixed to CHARGE_FLOW, so callers choose only the failure, the detail and
    // the priority.
    val error = processingError(failure, Operation.CHARGE_FLOW, detail)
    Timber.tag(TAG_BILLING).logException(priority, error)
}

fun recoveryAborted(abortReason: CookieRecoveryAbortedException.AbortReason, detail: String) {
    val error = CookieRecoveryAbortedException(
        abortReason = abortReason,
        operation = Operation.RECOVER.name,
        reason = Reason.App(description = detail),
    )
    Timber.tag(TAG_BILLING).logException(Log.WARN, error)
}

fun purchaseEventDropped(detail: String) {
    val error = processingError(
        failure = GooglePurchaseProcessingException.Failure.PURCHASE_EVENT_DROPPED,
        operation = Operation.VALIDATE_RECEIPT,
        detail = detail,
    )
    Timber.tag(TAG_BILLING).logException(Log.WARN, error)
}

fun observationError(
    observation: GooglePurchaseObservationException.Observation,
    detail: String,
    duringReceiptValidation: Boolean = true,
) {
    // duringReceiptValidation picks VALIDATE_RECEIPT when true (the default) and CHARGE_FLOW when
    // false.
    val error = GooglePurchaseObservationException(
        observation = observation,
        operation =
            (if (duringReceiptValidation) {
                Operation.VALIDATE_RECEIPT
            } else {
                Operation.CHARGE_FLOW
            }).name,
        reason = Reason.App(description = detail),
    )
    Timber.tag(TAG_BILLING).logException(Log.WARN, error)
}

/**
 * A NeloErrorCode comes back unchanged; anything else becomes a new processing error whose detail
 * defaults to the throwable's toString().
 */
fun Throwable.toProcessingErrorOrOriginal(
    failure: GooglePurchaseProcessingException.Failure,
    operation: Operation,
    detail: String = toString(),
): Throwable =
    when (this) {
        is NeloErrorCode -> this
        else -> processingError(failure, operation, detail)
    }

/**
 * Same string as the TAG used by the billing classes in this package.
 */
private const val TAG_BILLING = "GoogleBilling"
