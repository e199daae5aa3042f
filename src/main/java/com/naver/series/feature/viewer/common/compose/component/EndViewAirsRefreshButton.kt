/*
 * Renders a full-width outlined button with a reload icon before its text, which is formatted from
 * a label plus a number and a total.
 */
package com.naver.series.feature.viewer.common.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.feature.viewer.common.R

/**
 * label, number and total fill item_to_content_seed_label's format arguments in that order. For
 * example, ("A", 2, 5) passes "A", 2 and 5. contentDescription goes to the button separately from
 * the visible text.
 */
@Composable
fun EndViewAirsRefreshButton(
    label: String,
    number: Int,
    total: Int,
    contentColor: Color,
    strokeColor: Color,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // fill = null leaves only the stroke and content colors to style the button.
    // SeriesButtonWidth.Fill and H40 fix its width and height variant.
    SeriesButton(
        content = SeriesButtonContent.TextElement(
            text = stringResource(
                R.string.item_to_content_seed_label,
                label,
                number,
                total
            ),
            leading = SeriesButtonElement.Icon(R.drawable.ic_reload_16),
        ),
        colors = SeriesButtonColors(
            fill = null,
            content = contentColor,
            stroke = strokeColor,
        ),
        width = SeriesButtonWidth.Fill,
        size = SeriesButtonSize.H40,
        contentDescription = contentDescription,
        onClick = onClick,
        modifier = modifier
    )
}
