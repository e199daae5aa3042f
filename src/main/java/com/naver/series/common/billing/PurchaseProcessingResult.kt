package com.naver.series.common.billing

/**
 * Outcome of processing one batch of live purchases: consumed, nothing confirmed to consume, or
 * stopped by an error (the cause).
 */
sealed interface PurchaseProcessingResult {
    data object Consumed : PurchaseProcessingResult

    data object NoConfirmedItems : PurchaseProcessingResult

    data class Aborted(val cause: Throwable) : PurchaseProcessingResult
}
