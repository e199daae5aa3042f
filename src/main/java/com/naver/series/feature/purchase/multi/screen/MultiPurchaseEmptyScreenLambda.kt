/*
 * Fills MultiPurchaseEmptyScreen's trailing content lambda with a buy button whose label comes
 * from the multi_purchase_button_buy string resource.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.feature.purchase.multi.R
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseCtaButton

@ComposePreview
@Composable
private fun Footer() {
    MultiPurchaseEmptyScreen {
        // enabled is false and onClick is empty, so clicking the button has no effect.
        MultiPurchaseCtaButton(
            label = AnnotatedString(stringResource(id = R.string.multi_purchase_button_buy)),
            enabled = false,
            onClick = {},
        )
    }
}
