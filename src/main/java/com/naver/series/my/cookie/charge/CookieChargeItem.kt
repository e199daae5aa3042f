/*
 * Holds one cookie charge history record as decoded from JSON. Its required counts of cost and
 * free issues and remaining items sit beside nullable platform, payment and expiry fields. Two
 * derived values are fixed when the object is built: the sum of both remaining counts, and whether
 * a COST record carries free issues.
 */
package com.naver.series.my.cookie.charge

import com.naver.series.domain.model.cookie.CookieChargeType
import com.naver.series.my.cookie.model.PlatformGroupType
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator supplies the adapter. The derived values sit in the class body, so
 * data-class equals, copy and toString ignore them; for example, costRestCount 3 and freeRestCount
 * 2 give totalRestCount 5.
 */
@JsonClass(generateAdapter = true)
data class CookieChargeItem(
    val passHistoryStatType: CookieChargeType,
    val chargeSequence: Long,
    val title: String,
    val chargeDate: Long,
    var passPlatformGroupType: PlatformGroupType?,
    val paymentPlatformDescription: String?,
    val chargeAmount: Int?,
    val endDate: Long?,
    val issueCount: Int?,
    val refundable: Boolean,
    val refunderType: String?,
    
    /** 유료 이용권 개수 */
    val costIssueCount: Int,
    /** 무료 이용권 개수 */
    val freeIssueCount: Int,
    
    val costRestCount: Int,
    val freeRestCount: Int,
    val endDateString: String?,
    val almostExpiredState: Boolean?
) {
    /** 총 이용권 개수 */
    val totalRestCount = costRestCount + freeRestCount
    
    /** 무료이용권 유무 */
    val hasFreeIssue = this.passHistoryStatType == CookieChargeType.COST && this.freeIssueCount > 0
}
