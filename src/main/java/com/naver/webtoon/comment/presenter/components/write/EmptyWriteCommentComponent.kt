/*
 * Draws a placeholder comment-input bar: a full-width column with a thin top divider, then a row
 * holding a pill-shaped text and a send button. Tapping the text calls onClickText, which gives
 * the caller the only action here, because the send button gets an empty onClick and enabled =
 * false. All colors and the text style come from AppPlatformTheme, so the bar follows the current
 * theme.
 */
package com.naver.webtoon.comment.presenter.components.write

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformStroke
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun EmptyWriteCommentComponent(
    text: String,
    onClickText: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppPlatformTheme.colors.background.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            thickness = AppPlatformStroke.width,
            color = AppPlatformTheme.colors.line.primary,
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered so the same interaction source survives recomposition; with indication =
            // null below, taps on the text show no ripple or highlight.
            val interactionSource = remember { MutableInteractionSource() }
            val textStyle = AppPlatformTheme.typography.bodySm700.copy(
                color = AppPlatformTheme.colors.foreground.tertiary,
            )
            // Modifier order matters here: clickable comes first, so the outer 12dp/8dp padding is
            // tappable too. weight(1f) gives the text all row width the button leaves. Border and
            // background are drawn inside that outer padding, and the last padding keeps the text
            // off the pill edge. The 100dp corner radius is larger than half the pill's height (at
            // most 70dp), so the ends render as full semicircles.
            Text(
                text = text,
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClickText,
                ).weight(1f)
                    .heightIn(max = 70.dp)
                    .padding(start = 12.dp, top = 8.dp, bottom = 8.dp)
                    .border(
                        width = 1.dp,
                        color = AppPlatformTheme.colors.line.primary,
                        shape = RoundedCornerShape(100.dp),
                    )
                    .background(
                        color = AppPlatformTheme.colors.background.container_1,
                        shape = RoundedCornerShape(100.dp),
                    )
                    .padding(horizontal = 16.dp, vertical = 9.5.dp),
                style = textStyle,
            )
            // Always disabled here, so it shows the disabled tint and ignores taps.
            PostButtonComponent(
                onClick = {},
                modifier = Modifier.padding(start = 10.dp, end = 12.dp),
                enabled = false,
            )
        }
    }
}

@Composable
@Preview
private fun EmptyWriteCommentComponentPreview() {
    PreviewColumn {
        // Preview with fixed sample text inside PreviewColumn.
        EmptyWriteCommentComponent(
            text = "Empty Comment",
            onClickText = {},
        )
    }
}
