/*
 * Holds the decoded reply to a multi-purchase validation request: title, counts, discounts and a
 * verify token.
 */
package com.naver.series.data.model.network.purchase

import com.naver.series.data.model.network.shared.purchase.MultiPurchaseDiscountResponse
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default settings each key must be present when decoding;
 * nullable ones accept an explicit null.
 */
@Serializable
data class PostPurchaseContentsMultiValidateResponse(
    val contentsTitle: String,
    val deficientCount: Int,
    val discountList: List<MultiPurchaseDiscountResponse>,
    val discountPassCount: Int?,
    val multiPurchaseVerifyToken: Int,
    val needPassCount: Int?,
    val purchasePassCount: Int?,
    val usePassCount: Int?,
    val useTicketCount: Int?,
    val volumeCount: Int?,
    val lendRightDayCount: Int?,
    val ownFreeLendTicketCount: Int?,
    val volumeUnitName: String
)
