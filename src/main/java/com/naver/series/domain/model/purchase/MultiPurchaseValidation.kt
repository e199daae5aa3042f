/*
 * Immutable validation summary for a multi-purchase: pass, ticket and volume counts, a verify
 * token and discount entries, all non-nullable.
 */
package com.naver.series.domain.model.purchase

data class MultiPurchaseValidation(
    val contentsTitle: String,
    val deficientCount: Int,
    val discountDetails: List<MultiPurchaseDiscountDetail>,
    val discountPassCount: Int,
    val multiPurchaseVerifyToken: Int,
    val needPassCount: Int,
    val purchasePassCount: Int,
    val usePassCount: Int,
    val useTicketCount: Int,
    val volumeCount: Int,
    val lendRightDayCount: Int,
    val ownFreeLendTicketCount: Int,
    val volumeUnitName: String
)
