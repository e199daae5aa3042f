/*
 * Shows the gift-box popup dialog with giftBoxImagePopup's first parameter passed as null, and a
 * dismiss that does nothing.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable

private val giftBoxImagePopupFirstArgNullLambda: @Composable () -> Unit = {
    GiftBoxImagePopupDialog(
        popup = giftBoxImagePopup(null),
        onDismiss = {}
    )
}
