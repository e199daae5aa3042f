/*
 * Builds GoogleBillingException messages as "base (operation, code: reason)"; a null operation and
 * an empty reason text are dropped, for example "base (code)".
 */
@file:JvmName("GoogleBillingExceptionKt")

package com.naver.series.core.exception

internal fun formatMessage(
    baseMessage: String,
    operation: String?,
    errorCode: String,
    reason: Reason,
): String {
    val reasonText = reason.toString().takeIf { it.isNotEmpty() }?.let { ": $it" }.orEmpty()
    val context = listOfNotNull(operation, errorCode).joinToString(", ")
    return "$baseMessage ($context$reasonText)"
}
