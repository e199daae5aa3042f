/*
 * Lays out a horizontal bar of buttons as a Row. The Row takes a horizontal inset that depends on
 * screen width and the shared vertical padding, spaces its children by
 * SeriesButtonDefaults.rowSpacing and centers them vertically.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.extension.getBySW600dp

@Composable
fun SeriesButtonBottomBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // getBySW600dp chooses between 16.dp and 24.dp, and the chosen value pads both the left and
    // right edges.
    val horizontal = getBySW600dp(16.dp, 24.dp)
    Row(
        modifier = modifier.padding(horizontal = horizontal, vertical = SeriesButtonDefaults.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(SeriesButtonDefaults.rowSpacing),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
