/*
 * Holds one purchase-history entry, with a generated Moshi JSON adapter; the refund fields and
 * title are mutable so an entry can be marked refunded in place. changeToRefunded records the
 * refund time, clears refundability and prefixes the title with a localized refund header.
 */
package com.naver.series.my.purchase.model

import com.naver.series.common.resources.ResourceProvider
import androidx.annotation.Keep
import com.nhn.android.nbooks.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PurchaseHistory (
    val id: Long = 0,
    val purchaseHistoryStateType: String, // "MULTI" marks a multi-purchase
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
    var itemAtEnd: Boolean?
) {
    fun changeToRefunded(time: Long, resources: ResourceProvider) {
        refundDate = time
        refundable = false
        val refundHeader = "${resources.getString(R.string.purchase_header_refund)} "
        // A null title gives null here, so it stays null. A title that already has the header is
        // skipped, so repeated calls add it only once.
        if (title?.startsWith(refundHeader) == false) {
            title = "$refundHeader$title"
        }
    }

    /**
     * The comparison is exact and case-sensitive.
     */
    fun isMultiPurchase(): Boolean {
        return purchaseHistoryStateType == "MULTI"
    }
}
