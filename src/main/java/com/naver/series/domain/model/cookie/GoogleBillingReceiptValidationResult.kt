package com.naver.series.domain.model.cookie

/**
 * Either event list may be null, which is distinct from an empty list.
 */
data class GoogleBillingReceiptValidationResult(
    val brazeEventList: List<String>?,
    val appsFlyerEventList: List<String>?,
)
