/*
 * Models one cookie charge record with cost and free issued and remaining counts, plus optional
 * expiry details for each pass kind; two derived values are computed from these counts at
 * construction.
 */
package com.naver.series.domain.model.cookie

data class CookieChargeItem(
        val type: CookieChargeType,
        val chargeSequence: Long,
        val title: String,
        val chargeDate: Long,
        val passPlatformGroupType: String?,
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
        val costPassEndDateExposed: Boolean? = null,
        val costPassAlmostExpiredState: Boolean? = null,
        val costPassExpired: Boolean? = null
) {
    /**
     * Computed once at construction, so costRestCount 3 and freeRestCount 2 give 5.
     */
    val totalRestCount = costRestCount + freeRestCount
    /**
     * True only for COST charges that also issued at least one free cookie.
     */
    val costFreeIssueAvailable = type == CookieChargeType.COST && freeIssueCount > 0
}
