/*
 * Pairs an optional error message with the refund stage that failed.
 */
package com.naver.series.feature.cookie.history.refund

data class CookieRefundError(
    val stage: Stage,
    val message: String?
) {
    enum class Stage {
        VALIDATION,
        REFUND
    }
}
