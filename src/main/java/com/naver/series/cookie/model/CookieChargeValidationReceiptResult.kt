/*
 * Moshi-readable result holding an optional list of Braze events, which is null when the key is
 * absent from the JSON.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CookieChargeValidationReceiptResult(
    val brazeEventList: List<MoshiBrazeEventEntity>? = null,
)
