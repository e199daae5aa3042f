/*
 * Draws a full-width, tappable "more" row for the bottom of a table list: bottom-rounded corners,
 * a theme background, and a right-aligned label followed by a tinted arrow icon. The caller
 * supplies only the click action and an optional outer modifier.
 */
package com.naver.series.common.ui.compose.component.table

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun SeriesTableListMoreButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Colors come from the composition local, so the row follows whichever palette the surrounding
    // theme provides.
    val colors = LocalSeriesColor.current

    // Modifier order matters here. Clipping before background and clickable keeps both the fill
    // and the press ripple inside the shape, which rounds only the bottom two corners at 4dp.
    // Padding after clickable makes the 16dp vertical inset part of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp))
            .background(colors.b12)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesText(
            text = stringResource(R.string.more),
            color = colors.t04,
            appearance = SeriesTextAppearance.BODY4
        )

        // The 4dp start padding separates the 12dp arrow from the label.
        SeriesSvgImage(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(12.dp),
            resId = R.drawable.ic_arrow_open_12,
            colorFilter = ColorFilter.tint(colors.b22)
        )
    }
}
