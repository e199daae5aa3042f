/*
 * Draws the multi-purchase buy button as a disabled call-to-action with the buy label. Its click
 * handler is empty, so it never acts.
 */
package com.naver.series.feature.purchase.multi

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseCtaButton

internal object FreeMultiPurchaseBuyButton {

    /**
     * As a RowScope extension, it can only be called inside a Row's content.
     */
    @Composable
    fun RowScope.renderBuyButton() {
        MultiPurchaseCtaButton(
            label = AnnotatedString(stringResource(id = R.string.multi_purchase_button_buy)),
            enabled = false
        ) {
        }
    }
}
