/*
 * Wraps MultiPurchaseBottomButtons in a Column, like the lend-and-buy variant, but its row holds
 * only the buy button.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
internal fun MultiPurchaseBottomButtonsColumnContent() {
    Column {
        MultiPurchaseBottomButtons(content = { BuyButtonContent(this) })
    }
}
