/*
 * Exposes MultiPurchaseItemPlaceholder as an internal composable that takes no parameters.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.runtime.Composable

@Composable
internal fun ItemPlaceholderContent() {
    MultiPurchaseItemPlaceholder()
}
