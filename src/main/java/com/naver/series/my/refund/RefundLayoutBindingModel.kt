/*
 * Holds the values shown on a refund layout, and Moshi generates its JSON adapter from the
 * JsonClass annotation.
 */
package com.naver.series.my.refund

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * refundDate and lendRightDayCount fall back to null when their keys are absent, while every other
 * field is required.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RefundLayoutBindingModel(
    val title: String,
    val totalVolumeCount: Int,
    val buyType: String,
    val purchaseDate: Long,
    val totalUsePassCount: Int,
    val totalUseTicketCount: Int,
    val invalidRefundPassCount: Int,
    val invalidRefundTicketCount: Int,
    val usageVolumeCount: Int,
    val usagePassCount: Int,
    val usageTicketCount: Int,
    val refundPassCount: Int,
    val refundTicketCount: Int,
    val volumeUnitName: String,
    val refundDate: Long? = null,
    val lendRightDayCount: Int? = null,
)
