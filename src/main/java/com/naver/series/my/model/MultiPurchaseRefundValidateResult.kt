/*
 * Holds the result of validating a multi-purchase refund, parsed from JSON with Moshi, and turns
 * it into the binding model used by the refund layout.
 */
package com.naver.series.my.model

import androidx.annotation.Keep
import com.naver.series.my.refund.RefundLayoutBindingModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiPurchaseRefundValidateResult (
    val volumeCount: Int,
    val purchaseDate: Long,
    val usePassCount: Int,
    val useTicketCount: Int,
    val usageVolumeCount: Int,
    val usagePassCount: Int,
    val usageTicketCount: Int,
    val invalidRefundPassCount: Int,
    val invalidRefundTicketCount: Int,
    val refundPassCount: Int,
    val refundTicketCount: Int,
    val title : String,
    val volumeUnitName:String,
    val useType : String,
    val refundable:Boolean,
    val lendRightDayCount: Int?
) {
    /**
     * Copies values across one for one under new names: volumeCount becomes totalVolumeCount,
     * useType becomes buyType, and usePassCount and useTicketCount become totalUsePassCount and
     * totalUseTicketCount; a null lendRightDayCount is passed on as null.
     */
    fun toRefundLayoutBindingModel() : RefundLayoutBindingModel {
        return RefundLayoutBindingModel(
            title = title,
            totalVolumeCount = volumeCount,
            buyType = useType,
            purchaseDate = purchaseDate,
            totalUsePassCount = usePassCount,
            totalUseTicketCount = useTicketCount,
            invalidRefundPassCount = invalidRefundPassCount,
            invalidRefundTicketCount = invalidRefundTicketCount,
            usageVolumeCount = usageVolumeCount,
            usagePassCount = usagePassCount,
            usageTicketCount = usageTicketCount,
            refundPassCount = refundPassCount,
            refundTicketCount = refundTicketCount,
            volumeUnitName = volumeUnitName,
            lendRightDayCount = lendRightDayCount
        )
    }
}
