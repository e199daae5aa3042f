package com.naver.series.domain.model.cookie

/**
 * reservedNo and rurl are required, while either event list may be null.
 */
data class PaymentUrlInfo(
    val reservedNo: String,
    val rurl: String,
    val brazeEventList: List<String>?,
    val appsFlyerEventList: List<String>?,
)
