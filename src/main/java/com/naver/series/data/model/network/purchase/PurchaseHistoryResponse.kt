/*
 * Holds one purchase-history entry decoded from JSON by a Moshi-generated adapter, plus a derived
 * flag that marks multi-purchase entries.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Nullable properties accept null or missing JSON values, but a missing non-null one makes the
 * generated adapter throw. The properties declared with var can be changed after decoding.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PurchaseHistoryResponse(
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
  val detailVisible: Boolean?,
) {
  /**
   * Computed on each read by an exact, case-sensitive match, so "multi" or any other state string
   * gives false.
   */
  val isMultiPurchase: Boolean get() = purchaseHistoryStateType == "MULTI"
}
