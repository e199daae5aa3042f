/*
 * Contrasts SeriesButtonShape.Square and Round on otherwise identical solid() text buttons, so
 * shape is the only argument that differs.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable

private object SeriesButtonPreviewShapes {

    @Composable
    fun renderPreview() {
        SeriesButton(
            content = SeriesButtonContent.TextOnly("square"),
            colors = SeriesButtonDefaults.solid(),
            shape = SeriesButtonShape.Square,
            onClick = ::onSquareClick,
        )
        // Both calls set shape explicitly, so neither shows which shape SeriesButton uses when the
        // argument is omitted.
        SeriesButton(
            content = SeriesButtonContent.TextOnly("round"),
            colors = SeriesButtonDefaults.solid(),
            shape = SeriesButtonShape.Round,
            onClick = ::onRoundClick,
        )
    }

    private fun onSquareClick() { /* noop */ }
    private fun onRoundClick() { /* noop */ }
}
