/*
 * GoogleBillingException with a fixed billing-client-state base message; every other argument
 * passes straight through to the superclass.
 */
package com.naver.series.core.exception

class BillingClientStateException(
    operation: String?,
    errorCode: String,
    responseCode: Int?,
    reason: Reason,
) : GoogleBillingException(
    baseMessage = "빌링 클라이언트 상태 오류입니다",
    operation = operation,
    errorCode = errorCode,
    responseCode = responseCode,
    reason = reason,
)
