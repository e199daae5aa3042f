/*
 * Sample call that renders ContentsPrice for a lend-and-buy sale type. It uses a remote price tag
 * whose ranges are all 2..2, then passes 0L, 0L and 3 by position, with true as the last
 * properties argument.
 */
package com.naver.series.feature.contents.home.single.ui.price

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.contentshome.ContentsPriceTag
import com.naver.series.domain.model.contentshome.SaleType

private object ContentsPriceLambda{
    @Composable
    fun render(){
        ContentsPrice(
            ContentsPriceProperties(
                contentsSaleType = SaleType.LEND_BUY,
                contentsPriceTag = ContentsPriceTag.Remote(
                    lendCookieCount = 2..2,
                    discountedLendCookieCount = 2..2,
                    buyCookieCount = 2..2,
                    discountedBuyCookieCount = 2..2,
                    lendRightDayCount = 2..2,
                    discountPeriod = 2L..2L,
                    rentCount = 2..2,
                    purchaseCount = 2..2,
                    lendPrice = 2L..2L,
                    0L,
                    0L,
                    3
                ),
                true
            )
        )
    }
}
