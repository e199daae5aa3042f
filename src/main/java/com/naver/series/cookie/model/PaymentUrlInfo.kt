/*
 * Payment info with reservedNo, rurl and an optional list of Braze events that defaults to null.
 */
package com.naver.series.cookie.model

import com.naver.series.domain.model.braze.BrazeEvent

data class PaymentUrlInfo(
    val reservedNo: String,
    val rurl: String,
    val brazeEventList: List<BrazeEvent>? = null,
)
