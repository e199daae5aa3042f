/*
 * Holds cookie charge screen data and its current UI state; defaults mean nothing loaded yet.
 */
package com.naver.series.cookie.charge

data class CookieChargeBaseInfo(
    val productId: String? = null,
    val cookieCount: Int = 0,
    val isCookieCharged: Boolean = false,
    val isLoadedOnce: Boolean = false,

    val state: CookieChargeBaseUiState? = null
)
