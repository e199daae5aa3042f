/*
 * Holds one purchase history entry read from JSON through a Moshi adapter generated at build time,
 * plus a check for whether the entry is of the multi type.
 */
package com.naver.series.my.purchase.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming the class. Only the nullable properties
 * accept a missing or null JSON value.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PurchaseHistoryVO(
    val purchaseHistoryStateType: String,
    val purchaseSequence: Long,
    val contentsNo: Int,
    var title: String?,
    val service: Boolean,
    val lendRightDayCount: Int?,
    val originalThumbnailUrl: String,
    val volumeNo: Int?,
    val volumeUnitName: String,
    val useDate: Long,
    val useType: String,
    val volumeCount: Int,
    val useCount: Int,
    val freeTicketDescription: String?,
    var refundDate: Long?,
    var refundable: Boolean,
    val refunderType: String?,
    val volumeDescription: String?,
    val useDescription: String?,
    val purchaseDescription: String?,
    val detailVisible: Boolean?
){
    /**
     * Exact, case-sensitive match: "MULTI" gives true, while "multi" or any other value gives
     * false.
     */
    fun isMultiPurchase() = purchaseHistoryStateType == "MULTI"
}
