/*
 * Stacks one CookieChargeListItem per sample item in a Column, and refund clicks do nothing.
 */
package com.naver.series.feature.cookie.history

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

private val SampleItemListPreview: @Composable () -> Unit = {
    Column {
        CookieChargeItemPreviewData.previewItems.forEachIndexed { index, item ->
            CookieChargeListItem(
                item = item,
                isLast = index == CookieChargeItemPreviewData.previewItems.lastIndex,
                onClickRefund = {}
            )
        }
    }
}
