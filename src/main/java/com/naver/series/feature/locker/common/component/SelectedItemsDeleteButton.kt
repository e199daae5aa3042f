/*
 * Renders a full-width delete button in a bottom bar for selected locker items. When at least one
 * item is selected, the button shows the selected count beside its label; otherwise it is
 * disabled. The two previews render it inside SeriesTheme, one with three items selected and one
 * with none.
 */
package com.naver.series.feature.locker.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.feature.locker.R

@Composable
internal fun SelectedItemsDeleteButton(
    count: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Reads the theme's color set from the composition local, then uses its b01 for the fill and
    // its t05 for the text.
    val seriesColor = LocalSeriesColor.current
    // Builds the label once and wraps it in an AnnotatedString, because both content branches
    // below take that type.
    val deleteText = AnnotatedString(stringResource(R.string.locker_edit_select_delete))

    SeriesButtonBottomBar(modifier = modifier) {
        SeriesButton(
            content = if (count > 0) {
                // With count 3, the content is the label followed by a trailing subtext that reads
                // "3".
                SeriesButtonContent.TextElement(
                    text = deleteText,
                    trailing = SeriesButtonElement.Subtext(
                        AnnotatedString(count.toString()),
                    ),
                )
            } else {
                // For zero or a negative count, only the label is shown. Since enabled is also
                // false in that case, onClick cannot fire when nothing is selected.
                SeriesButtonContent.TextOnly(
                    text = deleteText,
                )
            },
            colors = SeriesButtonDefaults.solid(
                fill = seriesColor.b01,
                content = seriesColor.t05,
            ),
            modifier = Modifier.weight(1f),
            size = SeriesButtonSize.H48,
            enabled = count > 0,
            width = SeriesButtonWidth.Fill,
            onClick = onClick,
        )
    }
}

/**
 * Preview of the enabled state, with three items selected.
 */
@Preview
@Composable
private fun SelectedItemsDeleteButtonPreview() {
    SeriesTheme {
        SelectedItemsDeleteButton(
            count = 3,
            onClick = {},
        )
    }
}

/**
 * Preview of the disabled state, with no count shown.
 */
@Preview
@Composable
private fun SelectedItemsDeleteButtonEmptyPreview() {
    SeriesTheme {
        SelectedItemsDeleteButton(
            count = 0,
            onClick = {},
        )
    }
}
