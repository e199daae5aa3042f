/*
 * Draws a full-width block, ItemHeight tall with 4 dp rounded corners, in the theme's b12 color,
 * filling the space of a recent-read row.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun RecentReadItemPlaceholder(
    startPadding: Dp = 0.dp
) {
    val colors = LocalSeriesColor.current
    // Padding comes before fillMaxWidth, so startPadding narrows the block. The clip comes before
    // background, so the color is drawn with rounded corners.
    Spacer(
        modifier = Modifier
            .padding(start = startPadding)
            .fillMaxWidth()
            .height(ItemHeight)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(colors.b12)
    )
}
