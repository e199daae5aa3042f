/*
 * Fills a caller-supplied RowScope with two always-enabled call-to-action buttons, lend and then
 * buy, each labelled with a string resource wrapped in an AnnotatedString.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.feature.purchase.multi.R

@Composable
internal fun LendAndBuyRowContent(
    rowScope: RowScope
) {
    // Lend is placed first in the row and is the only button passed highlight = true.
    rowScope.MultiPurchaseCtaButton(
        label = AnnotatedString(stringResource(R.string.multi_purchase_button_lend)),
        enabled = true,
        highlight = true,
        onClick = ::onLendClick
    )
    rowScope.MultiPurchaseCtaButton(
        label = AnnotatedString(stringResource(R.string.multi_purchase_button_buy)),
        enabled = true,
        onClick = ::onBuyClick
    )
}

private fun onLendClick() {
}

private fun onBuyClick() {
}
