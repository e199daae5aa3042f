/*
 * Draws a comment-writing bar from text it is given: a divider, the nickname, a tappable read-only
 * comment area, and a footer with a character count and a post button. It holds no text state. The
 * caller owns nickname and comment, and taps come back through onClickText and onClickPost. The
 * footer's colour and the button's enabled state are both worked out from the current comment on
 * each recomposition.
 */
package com.naver.webtoon.comment.presenter.components.write

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformStroke
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/**
 * The comment is only shown here and is never edited. A caller that wants editing must open its
 * own editor from onClickText and pass the new text back in.
 */
@Composable
internal fun WriteCommentComponent(
    nickname: String,
    comment: String,
    onClickText: () -> Unit,
    onClickPost: (String) -> Unit,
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
        Text(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 10.dp,
                end = 16.dp,
                bottom = 6.dp,
            ),
            text = nickname,
            style = AppPlatformTheme.typography.captionMd200,
            color = AppPlatformTheme.colors.foreground.primary,
        )
        // The source is remembered so the same instance is kept across recompositions. With
        // indication = null, a tap gives no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // heightIn is applied before both paddings, so the 70dp cap includes them. Top inset is
        // 3dp and bottom inset is 8dp + 3dp = 11dp, leaving less than 70dp for the text itself.
        Text(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClickText,
                )
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 70.dp)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                )
                .padding(
                    vertical = 3.dp,
                ),
            text = comment,
            style = AppPlatformTheme.typography.bodySm700.copy(
                color = AppPlatformTheme.colors.foreground.primary,
            ),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp,
                    horizontal = 12.dp,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the count span changes colour: an empty comment shows "0" in tertiary, and any
            // other length uses primary.
            val countColor = when (comment.isNotEmpty()) {
                true -> AppPlatformTheme.colors.foreground.primary
                false -> AppPlatformTheme.colors.foreground.tertiary
            }
            // The count span is styled on its own. The rest comes from a resource formatted with
            // the same length and takes the Text's tertiary colour. length counts UTF-16 chars, so
            // one emoji can add 2.
            val text = buildAnnotatedString {
                append(
                    AnnotatedString(
                        text = comment.length.toString(),
                        spanStyle = SpanStyle(
                            color = countColor,
                        ),
                    ),
                )
                append(
                    stringResource(
                        id = R.string.commentsdk_comment_write_length,
                        comment.length,
                    ),
                )
            }
            Text(
                modifier = Modifier.padding(end = 10.dp),
                text = text,
                color = AppPlatformTheme.colors.foreground.tertiary,
                style = AppPlatformTheme.typography.captionMd200,
            )
            // The button uses isNotBlank but the colour uses isNotEmpty. For "   ", the count
            // reads 3 in primary while posting stays disabled. The comment is passed to
            // onClickPost untrimmed.
            PostButtonComponent(
                onClick = { onClickPost(comment) },
                enabled = comment.isNotBlank(),
            )
        }
    }
}

/**
 * The two calls show the filled state and the empty state, with the count colour and button
 * enabled state for each.
 */
@Composable
private fun WriteCommentComponentPreview() {
    PreviewColumn {
        WriteCommentComponent(
            nickname = "preview_user",
            comment = "내가 이 글을 보고 다시 왔노라",
            onClickText = { },
            onClickPost = { },
            modifier = Modifier,
        )
        WriteCommentComponent(
            nickname = "preview_user",
            comment = "",
            onClickText = { },
            onClickPost = { },
            modifier = Modifier,
        )
    }
}
