/*
 * Pairs a purchase token with an optional list of Braze events.
 */
package com.naver.series.cookie.charge.billing

import com.naver.series.domain.model.braze.BrazeEvent

data class PurchaseTokenAndBrazeEvent(
    val purchaseToken: String,
    val brazeEvent: List<BrazeEvent>?,
)
