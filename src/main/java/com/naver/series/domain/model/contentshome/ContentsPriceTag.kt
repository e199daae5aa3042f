/*
 * Describes a price tag that is either Remote, with price and cookie figures held as ranges, or
 * Local. Local holds only the lend right day count that both variants share.
 */
package com.naver.series.domain.model.contentshome

import kotlin.ranges.IntRange
import kotlin.ranges.LongRange

sealed interface ContentsPriceTag {
    val lendRightDayCount: Int

    /**
     * Only buyPrice and buyCookieCount are non-null, so this tag always has buy figures while
     * lending and discount values may be absent.
     */
    data class Remote(
        val lendPrice: IntRange?,
        val lendCookieCount: IntRange?,
        val discountedLendPrice: IntRange?,
        val discountedLendCookieCount: IntRange?,

        val buyPrice: IntRange,
        val buyCookieCount: IntRange,
        val discountedBuyPrice: IntRange?,
        val discountedBuyCookieCount: IntRange?,

        val discountPeriod: LongRange?,
        val limitLendStartDate: Long?,
        val limitLendEndDate: Long?,

        override val lendRightDayCount: Int
    ) : ContentsPriceTag

    data class Local(
        override val lendRightDayCount: Int
    ) : ContentsPriceTag
}
