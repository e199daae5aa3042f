/*
 * GoogleBillingException about Google Play app or account state; every argument is optional, with
 * errorCode defaulting to BILLING_UNAVAILABLE and reason to NoReason.
 */
package com.naver.series.core.exception

class GoogleRelatedException(
    operation: String? = null,
    errorCode: String = "BILLING_UNAVAILABLE",
    responseCode: Int? = null,
    reason: Reason = Reason.NoReason,
) : GoogleBillingException(
    baseMessage = "Google Play 앱 또는 계정 상태를 확인해야 합니다",
    operation = operation,
    errorCode = errorCode,
    responseCode = responseCode,
    reason = reason,
)
