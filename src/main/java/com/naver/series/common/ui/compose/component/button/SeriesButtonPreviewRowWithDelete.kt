/*
 * Places two equal-width buttons in a Row, spaced by SeriesButtonDefaults.rowSpacing and centered
 * vertically. Both pass the theme's b01 as fill and t05 as content color to solid(), and the
 * second button is disabled.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

private object SeriesButtonPreviewRowWithDelete {

    @Composable
    fun renderPreview() {
        // Two side-by-side buttons that fill the row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SeriesButtonDefaults.rowSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Modifier.weight(1f) on both children splits the width left after spacing evenly. For
            // example, a 328dp row with 8dp spacing gives each button (328 − 8) / 2 = 160dp.
            // weight is only available in RowScope, so these calls must stay inside the Row
            // lambda.
            SeriesButton(
                content = SeriesButtonContent.TextOnly("만료항목 삭제"),
                colors = SeriesButtonDefaults.solid(
                    fill = LocalSeriesColor.current.b01,
                    content = LocalSeriesColor.current.t05,
                ),
                modifier = Modifier.weight(1f),
                onClick = ::onDeleteAllClick,
            )
            // Shown in the disabled state.
            SeriesButton(
                content = SeriesButtonContent.TextOnly("선택 삭제"),
                colors = SeriesButtonDefaults.solid(
                    fill = LocalSeriesColor.current.b01,
                    content = LocalSeriesColor.current.t05,
                ),
                modifier = Modifier.weight(1f),
                enabled = false,
                onClick = ::onDeleteSelectedClick,
            )
        }
    }

    /**
     * Separate handlers give the enabled and the disabled button distinct click references.
     */
    private fun onDeleteAllClick() { /* noop */ }
    private fun onDeleteSelectedClick() { /* noop */ }
}
