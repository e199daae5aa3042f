/*
 * Kinds of cookie charge; only COST passes the costFreeIssueAvailable check.
 */
package com.naver.series.domain.model.cookie

enum class CookieChargeType {
    COST,   // 캐시쿠키
    FREE,
    REFUND, // 환불쿠키
    UNKNOWN
}
