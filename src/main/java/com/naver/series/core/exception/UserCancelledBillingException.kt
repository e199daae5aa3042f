/*
 * A billing failure with a fixed message saying the user cancelled payment, passing other fields
 * unchanged to GoogleBillingException.
 */
package com.naver.series.core.exception

class UserCancelledBillingException(
    operation: String?,
    errorCode: String,
    responseCode: Int?,
    reason: Reason,
) : GoogleBillingException(
    "사용자가 결제를 취소했습니다",
    operation,
    errorCode,
    responseCode,
    reason,
)
