/*
 * Draws a fixed-height placeholder row for a volume item, taking its colors from the current
 * theme. A rounded block sits at the start, a weighted spacer pushes a fixed-width column to the
 * end, and that column shows the DRM file state view built from a null argument.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Preview
@Composable
fun VolumeItemPlaceholder() {
    val colors = LocalSeriesColor.current

    // The row height comes from the package-level itemWidth value, not a dp literal, so changing
    // that value resizes this placeholder too.
    Row(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .height(itemWidth)
            .background(colors.b11),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clip comes before background so the 4 dp rounded corners shape the fill; if their order
        // were swapped, the corners would be square.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
                .size(56.dp, 80.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = colors.b05)
        )

        // A weight of 1f takes all width left over after the block and the 64 dp column, so the
        // column always ends up at the row's end.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(64.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column fills the row height and aligns to the top, so this state view sits in
            // the upper right of the row.
            VolumeItemDrmFileState(properties = VolumeItemDrmFileStateProperties(null))
        }
    }
}
