/*
 * Renders one solid() text button for each SeriesButtonSize entry, in declaration order, labelled
 * with that entry's name.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable

private object SeriesButtonPreviewSizeLabels {

    @Composable
    fun renderPreview() {
        // Iterating entries picks up new sizes automatically, and renaming a constant also changes
        // its label. All buttons share one handler.
        SeriesButtonSize.entries.forEach { size ->
            SeriesButton(
                content = SeriesButtonContent.TextOnly("ButtonLabel ${size.name}"),
                colors = SeriesButtonDefaults.solid(),
                size = size,
                onClick = ::onSizeLabelClick,
            )
        }
    }

    private fun onSizeLabelClick() { /* noop */ }
}
