/*
 * Turns a Play Billing BillingResult into readable names and a Reason for error reporting.
 * Response codes map to names from BillingResponseCode. A non-zero purchase sub-response code
 * takes priority in errorName when it is one of the known values.
 */
package com.naver.series.common.billing

import com.android.billingclient.api.BillingResult
import com.naver.series.core.exception.Reason

internal fun responseCodeName(responseCode: Int): String {
    return when (responseCode) {
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
        BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingResponseCode.ERROR -> "ERROR"
        BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
        BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
        else -> if (responseCode < 0) "UNKNOWN_N${-responseCode}" else "UNKNOWN_$responseCode"
    }
}

internal fun subResponseCodeName(subResponseCode: Int): String {
    return when (subResponseCode) {
        0 -> "NO_APPLICABLE_SUB_RESPONSE_CODE"
        1 -> "PAYMENT_DECLINED_DUE_TO_INSUFFICIENT_FUNDS"
        2 -> "USER_INELIGIBLE"
        else -> "UNDEFINED"
    }
}

internal val BillingResult.errorName: String
    get() {
        val subResponse = onPurchasesUpdatedSubResponseCode
        return when {
            // A sub-response of 1 yields PAYMENT_DECLINED_DUE_TO_INSUFFICIENT_FUNDS, while an
            // unknown one such as 9 maps to UNDEFINED and falls back to the response code's name.
            subResponse != 0 -> subResponseCodeName(subResponse).takeIf { it != "UNDEFINED" } ?: responseCodeName(responseCode)
            else -> responseCodeName(responseCode)
        }
    }

internal fun BillingResult.toReason(): Reason {
    // An empty debug message gives NoReason instead of a Google reason with blank text.
    return debugMessage.takeIf { it.isNotEmpty() }?.let {
        Reason.Google(it)
    } ?: Reason.NoReason
}

internal fun BillingResult.subResponseDetail(): String {
    val subResponse = onPurchasesUpdatedSubResponseCode
    // For example, a sub-response of 2 gives "subResponseCode=2:USER_INELIGIBLE".
    return "subResponseCode=$subResponse:${subResponseCodeName(subResponse)}"
}
