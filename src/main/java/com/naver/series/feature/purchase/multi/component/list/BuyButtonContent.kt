/*
 * Renders a single buy call-to-action inside a row the caller supplies, by calling the row-scoped
 * MultiPurchaseCtaButton on the RowScope it receives.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.feature.purchase.multi.R

@Composable
internal fun BuyButtonContent(
    rowScope: RowScope
) {
    // The buy button is always enabled and gets no highlight argument.
    rowScope.MultiPurchaseCtaButton(
        label = AnnotatedString(stringResource(R.string.multi_purchase_button_buy)),
        enabled = true,
        onClick = ::onBuyClick
    )
}

private fun onBuyClick() {
}
