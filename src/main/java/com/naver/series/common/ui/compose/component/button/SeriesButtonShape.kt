/*
 * Maps each button shape to a Compose shape: Square gets 4dp corners, Round a 50 percent radius.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

enum class SeriesButtonShape {
    Square, Round;

    internal fun toShape(): Shape = when (this) {
        Square -> RoundedCornerShape(4.dp)
        Round -> RoundedCornerShape(50)
    }
}
