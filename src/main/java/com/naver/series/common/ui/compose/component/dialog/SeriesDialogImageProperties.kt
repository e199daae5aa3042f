/*
 * Holds an image for a dialog: a drawable resource id, the dialog's top padding, a modifier and
 * optional gradient colours. Construction fails if a gradient list is given with fewer than two
 * colours.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import kotlinx.collections.immutable.ImmutableList

@Immutable
data class SeriesDialogImageProperties(
    @DrawableRes val imageResId: Int,
    val dialogTopPadding: Dp,
    val modifier: Modifier = Modifier,
    val gradientColors: ImmutableList<Color>? = null,
) {
    init {
        // A null list skips the check. An empty or single-colour list makes require throw
        // IllegalArgumentException, while a list with two colours passes.
        require(gradientColors == null || gradientColors.size >= 2) {
            "gradientColors must contain at least 2 colors when set"
        }
    }
}
