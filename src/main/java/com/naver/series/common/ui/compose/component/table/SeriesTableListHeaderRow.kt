/*
 * Draws the header of a two-column table: a 35dp row with a flexible left label, a thin vertical
 * divider and a fixed-width centered right label. A thin horizontal divider closes the header. The
 * whole header sits on a tinted background with only the top corners rounded.
 */
package com.naver.series.common.ui.compose.component.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun SeriesTableListHeaderRow(
    leftLabel: String,
    rightLabel: String,
    modifier: Modifier = Modifier,
) {
    val color = LocalSeriesColor.current
    // Clipping comes before background, so the tint is painted inside the top-rounded shape.
    // Reversed, the corners would stay square.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .background(color = color.b12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row has a fixed 35dp height and a 16dp start inset but no end inset, so the right
        // label reaches the edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the left label all the width left after the divider and the 88dp
            // right column.
            SeriesText(
                text = leftLabel,
                appearance = SeriesTextAppearance.CAPTION1,
                modifier = Modifier.weight(1f),
                color = color.t03,
            )

            // Fills the row's 35dp height, so it runs from the top of the header down to the
            // bottom divider.
            VerticalDivider(
                color = color.l02,
                thickness = 0.5.dp,
                modifier = Modifier.fillMaxHeight(),
            )

            // The fixed 88dp width keeps the divider at the same x position whatever the label
            // text is.
            SeriesText(
                text = rightLabel,
                appearance = SeriesTextAppearance.CAPTION1,
                modifier = Modifier.width(88.dp),
                textAlign = TextAlign.Center,
                color = color.t03,
            )
        }
        // Sits below the row, outside the 16dp start padding, so it spans the full header width.
        Divider(
            color = color.l02,
            thickness = 0.5.dp,
        )
    }
}
