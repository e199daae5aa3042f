/*
 * Gives priced content one shared contract for buy and rental prices, pass counts, sale type and
 * discount window. It derives availability and effective values from these. Subclasses supply only
 * the raw values, and every effective-value helper prefers the discounted value over the regular
 * one.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.naver.series.domain.model.contentshome.SaleTypeChecker

@Keep
abstract class PriceInfoGettable {

    abstract val buyPrice: Int?
    abstract val buyDiscount: Int?
    abstract val buyPricePassCount: Int?
    abstract val buyDiscountPassCount: Int?
    abstract val lendPrice: Int?
    abstract val lendDiscount: Int?
    abstract val lendPricePassCount: Int?
    abstract val lendDiscountPassCount: Int?
    abstract val limitLendEndDate: Long?

    abstract val contentsSaleType: String?

    abstract val discountStartDate: Long?
    abstract val discountEndDate: Long?

    fun isAllLendFree(): Boolean =
        contentsSaleType == "ALL_LEND_FREE"

    /**
     * SaleTypeChecker decides buyability and rentability from the raw sale type, which may be
     * null.
     */
    fun isBuyingAvailable(): Boolean =
        SaleTypeChecker.isBuyable(contentsSaleType)

    fun isRentalAvailable(): Boolean =
        SaleTypeChecker.isRentable(contentsSaleType)

    // Discounted value when present, otherwise the regular one
    fun getActualPriceForBuying(): Int? =
        buyDiscount ?: buyPrice

    fun getActualPriceForRental(): Int? =
        lendDiscount ?: lendPrice

    /**
     * Example: buyPricePassCount 10 with buyDiscountPassCount 7 gives 7. With no discount it gives
     * 10, and with neither value it gives null.
     */
    fun getActualCookiesForBuying(): Int? =
        buyDiscountPassCount ?: buyPricePassCount

    fun getActualCookiesForRental(): Int? =
        lendDiscountPassCount ?: lendPricePassCount

    /**
     * Only the discounted pass count is checked here. A discounted price without a discounted pass
     * count reads as not on sale.
     */
    fun isBuyingOnSale(): Boolean =
        buyDiscountPassCount != null

    fun isRentalOnSale(): Boolean =
        lendDiscountPassCount != null
}
