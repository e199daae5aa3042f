/*
 * Wraps MultiPurchaseBottomButtons in a Column and fills its row with the lend and buy buttons.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
internal fun LendAndBuyColumnContent() {
    Column {
        // Here this is the lambda's RowScope receiver, handed on as rowScope.
        MultiPurchaseBottomButtons(content = { LendAndBuyRowContent(this) })
    }
}
