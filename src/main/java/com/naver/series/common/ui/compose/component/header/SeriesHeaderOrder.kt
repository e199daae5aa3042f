/*
 * Draws a clickable sort-order header item: an 18dp up-down arrow icon, then a caption label. One
 * color value tints both, so they always switch together. The click sits on the whole Row, so the
 * icon and the label form one tap target. When enabled is false, the content turns grey and the
 * Row also stops handling the tap.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun SeriesHeaderOrder(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Enabled uses theme color t01 and disabled uses t04; the icon and the text both read this one
    // value.
    val color = if (enabled) LocalSeriesColor.current.t01 else LocalSeriesColor.current.t04
    Row(
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesSvgImage(
            modifier = Modifier.size(18.dp),
            resId = R.drawable.ic_arrow_up_down_18,
            colorFilter = ColorFilter.tint(color),
        )
        // Leaves a fixed 2dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(2.dp))
        SeriesText(
            text = label,
            color = color,
            appearance = SeriesTextAppearance.CAPTION1,
        )
    }
}
