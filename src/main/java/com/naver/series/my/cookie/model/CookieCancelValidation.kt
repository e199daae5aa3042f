/*
 * Holds one cookie-cancellation check result decoded from JSON, with the last three fields allowed
 * to be null.
 */
package com.naver.series.my.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CookieCancelValidation(
    val userId: String,
    val volumeCount: Int,
    val volumeUnitName: String,
    val allVolume: Boolean,
    val everlastingOwn: Boolean,
    val cancelResultType: String,
    val title: String,
    val contentsNo: Int,
    val usePassCount: Int,
    val cancelablePassCount: Int,
    val productName: String,
    val purchaseAmount: Int,
    val purchaseSeq: Long,
    val purchaseType: String,
    val purchaseDate: String,
    val volumeDescription: String?,
    val useDescription: String?,
    val lendRightDayCount: Int?
)
