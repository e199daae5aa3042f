/*
 * Turns a price tag from the contents-home response into the domain price tag. Consistent tags and
 * range tags both become ContentsPriceTag.Remote, with every price and pass count held as a range.
 * A local tag becomes ContentsPriceTag.Local with only its lend-right day count, and an Undefine
 * tag throws. Lend and discount values are optional and stay null when missing, while the buy
 * price and buy pass count are always set.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.extension.kotlin.toIntRange
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsPriceTagMapper @Inject constructor() : Mapper<GetContentsHomeResponse.Contents.ContentsPriceTag, ContentsPriceTag> {
    /**
     * Callers must be ready for IllegalStateException, which is thrown for the Undefine variant
     * instead of returning a value.
     */
    override fun map(source: GetContentsHomeResponse.Contents.ContentsPriceTag): ContentsPriceTag {
        return when (source) {
            is GetContentsHomeResponse.Contents.ContentsPriceTag.ConsistentPriceTag -> {
                // A consistent tag holds single values, and each is turned into a range with
                // toIntRange. The pass-count fields fill the model's cookie-count slots. The
                // discount period is null when discountStartDate is null; otherwise it runs from
                // the start date to discountEndDate, and a missing end date becomes 0L.
                ContentsPriceTag.Remote(
                    lendPrice = source.lendPrice?.toIntRange(),
                    lendCookieCount = source.lendPricePassCount?.toIntRange(),
                    discountedLendPrice = source.discountedLendPrice?.toIntRange(),
                    discountedLendCookieCount = source.discountedLendPassCount?.toIntRange(),
                    buyPrice = source.buyPrice.toIntRange(),
                    buyCookieCount = source.buyPricePassCount.toIntRange(),
                    discountedBuyPrice = source.discountedBuyPrice?.toIntRange(),
                    discountedBuyCookieCount = source.discountedBuyPassCount?.toIntRange(),
                    discountPeriod = source.discountStartDate?.let { LongRange(it, source.discountEndDate ?: 0L) },
                    limitLendStartDate = source.limitLendStartDate,
                    limitLendEndDate = source.limitLendEndDate,
                    lendRightDayCount = source.lendRightDayCount
                )
            }
            is GetContentsHomeResponse.Contents.ContentsPriceTag.RangePriceTag -> {
                // In a range tag the minimum decides whether a range exists. A null minimum gives
                // a null range, and a present minimum with a null maximum gives a range that ends
                // at 0. For example, minLendPrice 300 and maxLendPrice 500 give 300..500, while a
                // null minLendPrice gives no lend price whatever the maximum is.
                ContentsPriceTag.Remote(
                    lendPrice = source.minLendPrice?.let { IntRange(it, source.maxLendPrice ?: 0) },
                    lendCookieCount = source.minLendPricePassCount?.let { IntRange(it, source.maxLendPricePassCount ?: 0) },
                    discountedLendPrice = source.minDiscountedLendPrice?.let { IntRange(it, source.maxDiscountedLendPrice ?: 0) },
                    discountedLendCookieCount = source.minDiscountedLendPassCount?.let { IntRange(it, source.maxDiscountedLendPassCount ?: 0) },
                    buyPrice = IntRange(source.minBuyPrice, source.maxBuyPrice),
                    buyCookieCount = IntRange(source.minBuyPricePassCount, source.maxBuyPricePassCount),
                    discountedBuyPrice = source.minDiscountedBuyPrice?.let { IntRange(it, source.maxDiscountedBuyPrice ?: 0) },
                    discountedBuyCookieCount = source.minDiscountedBuyPassCount?.let { IntRange(it, source.maxDiscountedBuyPassCount ?: 0) },
                    discountPeriod = source.discountStartDate?.let { LongRange(it, source.discountEndDate ?: 0L) },
                    limitLendStartDate = source.limitLendStartDate,
                    limitLendEndDate = source.limitLendEndDate,
                    lendRightDayCount = source.lendRightDayCount
                )
            }
            is GetContentsHomeResponse.Contents.ContentsPriceTag.LocalPriceTag -> {
                // A local tag carries no prices, only the lend-right day count.
                ContentsPriceTag.Local(source.lendRightDayCount)
            }
            is GetContentsHomeResponse.Contents.ContentsPriceTag.Undefine -> {
                throw IllegalStateException("Undefine PriceTag")
            }
        }
    }
}
