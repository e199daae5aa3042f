package com.naver.series.common.ui.compose.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Named by minimum height. Icon-only buttons pad so that the icon (SeriesButtonTypography.getIconSize)
 * sits in a square of the button's height.
 */
enum class SeriesButtonSize(
    val minHeight: Dp,
    val horizontalPadding: Dp,
    val iconOnlyHorizontalPadding: Dp,
    val minVerticalPadding: Dp,
) {
    H48(minHeight = 48.dp, horizontalPadding = 16.dp, iconOnlyHorizontalPadding = 12.dp, minVerticalPadding = 4.dp),
    H40(minHeight = 40.dp, horizontalPadding = 16.dp, iconOnlyHorizontalPadding = 10.dp, minVerticalPadding = 4.dp),
    H38(minHeight = 38.dp, horizontalPadding = 12.dp, iconOnlyHorizontalPadding = 9.dp, minVerticalPadding = 4.dp),
    H32(minHeight = 32.dp, horizontalPadding = 12.dp, iconOnlyHorizontalPadding = 8.dp, minVerticalPadding = 2.dp),
    H24(minHeight = 24.dp, horizontalPadding = 12.dp, iconOnlyHorizontalPadding = 6.dp, minVerticalPadding = 2.dp),
}
