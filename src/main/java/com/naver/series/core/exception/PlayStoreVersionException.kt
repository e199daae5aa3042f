/*
 * A billing failure with a fixed message saying the Play Store is too old, passing other fields to
 * GoogleBillingException.
 */
package com.naver.series.core.exception

class PlayStoreVersionException(
    operation: String?,
    errorCode: String,
    responseCode: Int?,
    reason: Reason,
) : GoogleBillingException(
    "플레이스토어가 구버전이라 기능을 지원하지 않습니다",
    operation,
    errorCode,
    responseCode,
    reason,
)
