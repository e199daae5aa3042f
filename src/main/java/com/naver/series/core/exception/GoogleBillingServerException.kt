/*
 * GoogleBillingException with a fixed billing-server error base message; the other arguments pass
 * through unchanged.
 */
package com.naver.series.core.exception

class GoogleBillingServerException(
    operation: String?,
    errorCode: String,
    responseCode: Int?,
    reason: Reason,
) : GoogleBillingException(
    baseMessage = "구글 빌링 서버 오류입니다",
    operation = operation,
    errorCode = errorCode,
    responseCode = responseCode,
    reason = reason,
)
