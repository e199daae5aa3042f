/*
 * Carries the values and callbacks for reviewing a multi-volume purchase: counts, price amounts,
 * ticket and cookie use, discount lines, and the callbacks that confirm or reload the checkout.
 */
package com.naver.series.feature.purchase.multi.screen

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.MultiPurchaseDiscountDetail

/**
 * Because this is a data class, equality compares the confirmCheckout and reload lambdas by
 * reference, so new lambda instances make otherwise equal properties unequal.
 */
internal data class CheckoutReviewProperties(
    val contentsNo: Int,
    val purchaseToken: Int,
    val contentsTitle: String,
    val volumeAmount: Int,
    val volumeUnitName: String,
    val isBuying: Boolean,
    val lendRightDayCount: Int,
    val originalPriceAmount: Int,
    val discountAmount: Int,
    val neededPriceAmount: Int,
    val useTicketAmount: Int,
    val useCookieAmount: Int,
    val deficientCookieAmount: Int,
    val multiPurchaseType: MultiPurchaseType,
    val discountDetails: List<MultiPurchaseDiscountDetail>,
    val serviceType: ServiceType,
    val confirmCheckout: (Boolean) -> Unit,
    val reload: () -> Unit
)
