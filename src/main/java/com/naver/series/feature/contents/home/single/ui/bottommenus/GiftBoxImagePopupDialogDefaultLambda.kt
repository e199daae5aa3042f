/*
 * Shows the gift-box image popup dialog built from giftBoxImagePopup's default arguments, with a
 * dismiss that does nothing.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable

private val defaultGiftBoxImagePopupLambda: @Composable () -> Unit = {
    GiftBoxImagePopupDialog(
        popup = giftBoxImagePopup(),
        onDismiss = {}
    )
}
