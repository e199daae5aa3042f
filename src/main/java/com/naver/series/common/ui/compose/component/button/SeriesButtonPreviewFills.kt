/*
 * Shows the filledOutline, solid and line presets with enabled left at its default. This is the
 * counterpart of the disabled set in SeriesButtonPreviewFillStroke.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable

private object SeriesButtonPreviewFills {

    @Composable
    fun renderPreview() {
        SeriesButton(
            content = SeriesButtonContent.TextOnly("fill + stroke"),
            colors = SeriesButtonDefaults.filledOutline(),
            onClick = ::onFillStrokeClick,
        )
        // These labels add the preset name in parentheses, which the disabled set leaves out.
        SeriesButton(
            content = SeriesButtonContent.TextOnly("fill only (solid)"),
            colors = SeriesButtonDefaults.solid(),
            onClick = ::onFillOnlyClick,
        )
        SeriesButton(
            content = SeriesButtonContent.TextOnly("stroke only (line)"),
            colors = SeriesButtonDefaults.line(),
            onClick = ::onStrokeOnlyClick,
        )
    }

    private fun onFillStrokeClick() { /* noop */ }
    private fun onFillOnlyClick() { /* noop */ }
    private fun onStrokeOnlyClick() { /* noop */ }
}
