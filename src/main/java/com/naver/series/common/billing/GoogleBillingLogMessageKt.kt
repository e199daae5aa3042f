/*
 * Formats billing exceptions for Timber, putting the error code first and adding the response code
 * when one exists.
 */
package com.naver.series.common.billing

import com.naver.series.core.exception.GoogleBillingException

import timber.log.Timber

/**
 * errorCode와 메시지를 조합한다.
 * responseCode가 있으면 메시지 끝에 덧붙인다.
 */
internal fun formatWithResponseCode(fields: GoogleBillingException, humanMessage: String): String {
    val message = fields.responseCode?.let { code ->
        val inner = ", responseCode=$code"
        // "Failed(x)" with code 6 becomes "Failed(x, responseCode=6)". A message without a closing
        // ")" just gets ", responseCode=6)" appended.
        humanMessage.removeSuffix(")") + "$inner)"
    } ?: humanMessage
    return "${fields.errorCode} $message"
}

internal fun Timber.Tree.logException(priority: Int, throwable: Throwable) {
    when (throwable) {
        is GoogleBillingException -> log(priority, throwable, formatWithResponseCode(throwable, throwable.message ?: ""))
        else -> log(priority, throwable)
    }
}
