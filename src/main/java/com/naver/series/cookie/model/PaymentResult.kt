/*
 * Holds two required, non-null strings, reservedNo and rurl, as one value.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResult constructor(
    val reservedNo: String,
    val rurl: String
)
