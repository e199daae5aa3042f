/*
 * Shows the three SeriesButtonWidth modes on identical solid() buttons: Hug, Fixed at 160.dp, and
 * Fill.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

private object SeriesButtonPreviewWidths {

    @Composable
    fun renderPreview() {
        SeriesButton(
            content = SeriesButtonContent.TextOnly("hug"),
            colors = SeriesButtonDefaults.solid(),
            width = SeriesButtonWidth.Hug,
            onClick = ::onHugClick,
        )
        // Fixed is the only mode here that takes a Dp argument. The label repeats that value, so
        // change both together.
        SeriesButton(
            content = SeriesButtonContent.TextOnly("fixed 160"),
            colors = SeriesButtonDefaults.solid(),
            width = SeriesButtonWidth.Fixed(160.dp),
            onClick = ::onFixedClick,
        )
        // There is no enclosing layout, so the width Fill occupies depends on the constraints of
        // whatever composable hosts this preview.
        SeriesButton(
            content = SeriesButtonContent.TextOnly("fill"),
            colors = SeriesButtonDefaults.solid(),
            width = SeriesButtonWidth.Fill,
            onClick = ::onFillClick,
        )
    }

    private fun onHugClick() { /* noop */ }
    private fun onFixedClick() { /* noop */ }
    private fun onFillClick() { /* noop */ }
}
