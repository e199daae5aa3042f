/*
 * Shows the gift-box popup dialog built with popupStyle set to null and every other
 * giftBoxImagePopup argument left at its default.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable

private val giftBoxImagePopupWithoutStyleLambda: @Composable () -> Unit = {
    GiftBoxImagePopupDialog(
        popup = giftBoxImagePopup(popupStyle = null),
        onDismiss = {}
    )
}
