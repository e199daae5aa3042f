package com.naver.gfpsdk.internal.mediation

/**
 * Where a provider's one-time initialization stands. FAIL may be retried; FAIL_NO_RETRY is final.
 */
enum class ProviderInitStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    SUCCESS,
    FAIL,
    FAIL_NO_RETRY
}
