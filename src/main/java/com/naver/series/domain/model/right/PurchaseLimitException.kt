package com.naver.series.domain.model.right

/**
 * Thrown when a purchase hits a purchase limit.
 */
data class PurchaseLimitException(val userMessage: String?) : Exception()
