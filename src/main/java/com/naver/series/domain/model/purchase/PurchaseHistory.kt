/*
 * One purchase history row for a content item: what was used, when, how many, and whether and by
 * whom it was refunded.
 */
package com.naver.series.domain.model.purchase

data class PurchaseHistory (
    val purchaseHistoryStateType: String,
    val purchaseSequence: Long,
    val contentsNo: Int,
    val title: String?,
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
    val refundDate: Long?,
    val refundable: Boolean,
    val refunderType: String?,
    val volumeDescription: String?,
    val useDescription: String?,
    val purchaseDescription: String?,
    val detailVisible: Boolean?
)
