/*
 * GoogleBillingException for an aborted recovery: the abort reason's enum name becomes errorCode,
 * and responseCode is always null.
 */
package com.naver.series.core.exception

class CookieRecoveryAbortedException(
    abortReason: AbortReason,
    operation: String?,
    reason: Reason,
) : GoogleBillingException(
    baseMessage = "미소비 영수증 복구를 중단했습니다",
    operation = operation,
    errorCode = abortReason.name,
    responseCode = null,
    reason = reason,
) {
    enum class AbortReason {
        RECOVERY_SUPPRESSED,
        RECOVERY_ALREADY_RUNNING,
        RECOVERY_NO_VALIDATED_PURCHASE,
    }
}
