/*
 * Renders two DestinyBottomSheetConfirmButton instances stacked in a column on the theme's b12
 * background, one enabled and one disabled, so both states appear together. Each button's click
 * lambda calls its own private handler on the object.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

object ConfirmButtonLambda {
    private fun onCompleteClick() {}
    private fun onDeactivateClick() {}
    @Composable
    fun content() {
        // Reading LocalSeriesColor.current is a composition-local lookup, so it works only inside
        // a composable such as content().
        val color = LocalSeriesColor.current
        Column(
            modifier = Modifier.background(color.b12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DestinyBottomSheetConfirmButton(
                text = "완료",
                enabled = true,
                onClick = { onCompleteClick() }
            )
            // With enabled = false, an onClick is still passed, so whether it can fire is up to
            // DestinyBottomSheetConfirmButton.
            DestinyBottomSheetConfirmButton(
                text = "비활성화",
                enabled = false,
                onClick = { onDeactivateClick() }
            )
        }
    }
}
