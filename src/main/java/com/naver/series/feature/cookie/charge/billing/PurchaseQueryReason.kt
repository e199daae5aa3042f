/*
 * Gives the two reasons a purchase query can be started.
 */
package com.naver.series.feature.cookie.charge.billing

internal enum class PurchaseQueryReason {
    TIER_SELECT,
    FAILURE_RETRY,
    ;
}
