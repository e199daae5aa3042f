package com.naver.series.domain.model.cookie

/**
 * Both fields may be null, and list elements are untyped, so readers must cast.
 */
data class CookiePinCharge(
        val appsFlyerEventList: List<*>?,
        val message: String?
)
