/*
 * Charge items plus a hasMore flag saying whether further items exist.
 */
package com.naver.series.domain.model.cookie

data class CookieChargeList(
        val items: List<CookieChargeItem>,
        val hasMore: Boolean
)
