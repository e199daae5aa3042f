/*
 * Immutable holder of multi-purchase counts, discounts, a title and a unit name. Four properties
 * are non-null and the remaining counts are nullable.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.end.MultiPurchaseDiscount
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MultiPurchaseValidateModel(
    val contentsTitle: String,
    val deficientCount: Int,
    val discountList: List<MultiPurchaseDiscount>,
    val discountPassCount: Int?,
    val freeLendTicketCount: Int?,
    val multiPurchaseVerifyToken: Int?,
    val needPassCount: Int?,
    val purchasePassCount: Int?,
    val usePassCount: Int?,
    val useTicketCount: Int?,
    val volumeCount: Int?,
    val lendRightDayCount: Int?,
    val ownFreeLendTicketCount: Int?,
    val volumeUnitName: String
)
