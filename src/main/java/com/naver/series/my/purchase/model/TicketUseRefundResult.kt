/*
 * Plain data holder decoded by a Moshi-generated JSON adapter; @Keep stops code shrinking from
 * removing or renaming it. title, purchaseDate and useType are required.
 */
package com.naver.series.my.purchase.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.end.constants.UseType

@JsonClass(generateAdapter = true)
@Keep
data class TicketUseRefundResult(
    val title: String,
    val useDescription: String?,
    val volumeDescription: String?,
    val lendRightDayCount: Int?,
    val purchaseDate: String,
    val useType: UseType,
    val volumeCount: Int?
)
