/*
 * Preview rendering the header item with fixed discount info whose useType is "BUY" and the unit
 * "화", so the buy-label path is the one shown.
 */
package com.naver.series.feature.purchase.multi.component.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfo

object MultiPurchaseDiscountHeaderItemPreview {
    @Preview
    @Composable
    fun Render() {
        MultiPurchaseDiscountHeaderItem(
            discountInfo = MultiPurchaseDiscountInfo(1, true, 1, "BUY", 20, true),
            unitName = "화"
        )
    }
}
