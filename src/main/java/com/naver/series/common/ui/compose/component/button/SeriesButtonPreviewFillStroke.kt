/*
 * Renders the filledOutline, solid and line presets, all with enabled = false. Set beside
 * SeriesButtonPreviewFills, which uses the same presets and labels while enabled, it gives each
 * preset in both states.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable

private object SeriesButtonPreviewFillStroke {

    @Composable
    fun renderPreview() {
        // The three fill/stroke combinations in the disabled state.
        SeriesButton(
            content = SeriesButtonContent.TextOnly("fill + stroke"),
            colors = SeriesButtonDefaults.filledOutline(),
            enabled = false,
            onClick = ::onFillStrokeClick,
        )
        SeriesButton(
            content = SeriesButtonContent.TextOnly("fill only"),
            colors = SeriesButtonDefaults.solid(),
            enabled = false,
            onClick = ::onFillOnlyClick,
        )
        SeriesButton(
            content = SeriesButtonContent.TextOnly("stroke only"),
            colors = SeriesButtonDefaults.line(),
            enabled = false,
            onClick = ::onStrokeOnlyClick,
        )
    }

    private fun onFillStrokeClick() { /* noop */ }
    private fun onFillOnlyClick() { /* noop */ }
    private fun onStrokeOnlyClick() { /* noop */ }
}
