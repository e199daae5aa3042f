/*
 * Holds one charge entry decoded from a network response: its type, sequence, title and date, the
 * payment platform, whether and by whom it can be refunded, and the issued and remaining paid and
 * free counts, with optional expiry details for each.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, only the properties with a null default may be missing from the
 * payload; the rest are required, nullable ones included. passPlatformGroupType is the only var,
 * so it can be changed after decoding.
 */
@Serializable
data class CookieChargeItemResponse(
    val passHistoryStatType: CookieTypeResponse,
    val chargeSequence: Long,
    val title: String,
    val chargeDate: Long,
    var passPlatformGroupType: String?,
    val paymentPlatformDescription: String?,
    val chargeAmount: Int?,
    val issueCount: Int?,
    val refundable: Boolean,
    val refunderType: String?,
    val costIssueCount: Int,
    val freeIssueCount: Int,
    val costRestCount: Int,
    val freeRestCount: Int,
    val freePassEndDate: Long? = null,
    val freePassEndDateString: String? = null,
    val freePassAlmostExpiredState: Boolean? = null,
    val freePassExpired: Boolean? = null,
    val costPassEndDate: Long? = null,
    val costPassEndDateString: String? = null,
    val costPassAlmostExpiredState: Boolean? = null,
    val costPassEndDateExposed: Boolean? = null,
    val costPassExpired: Boolean? = null
)
