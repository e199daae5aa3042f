/*
 * Builds a Material Typography with only body1 customised: 14sp text on a 20sp line, coloured with
 * the active palette's t01; all other styles keep Material defaults.
 */
package com.naver.series.common.ui.compose.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Composable
fun seriesDefaultTypography(darkTheme: Boolean) : Typography {
    return Typography(
        body1 = TextStyle.Default.copy(
            color = if (darkTheme) {
                SeriesColor.Dark.t01
            } else {
                SeriesColor.Light.t01
            },
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    )
}
