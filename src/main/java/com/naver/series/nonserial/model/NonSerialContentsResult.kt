/*
 * Holds the top-level response, a list of non-serial items, built by Moshi.
 */
package com.naver.series.nonserial.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NonSerialContentsResult(
    val contentsList: List<NonSerialItem>
)
