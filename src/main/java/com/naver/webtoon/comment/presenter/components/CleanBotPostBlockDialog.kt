/*
 * Shows a modal dialog with a decorative image, a bold title whose first characters take the
 * accent color, two centered description texts, a divider and one full-width confirm button. The
 * caller's onDismissRequest is used both as the dialog's dismiss handler and as the button's click
 * action, so every way of closing it goes through that one callback. The preview renders the
 * dialog inside PreviewColumn with a no-op callback.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
internal fun CleanBotPostBlockDialog(
    onDismissRequest: () -> Unit,
) {
    // The plain title is read first so the accent span can be laid over it; the span's length
    // comes from a second string resource.
    val commentSdkString = stringResource(R.string.commentsdk_post_clean_bot_block_title)
    // Rebuilt on every recomposition because it is not remembered. The span covers index 0 up to
    // the target string's length, so the target must be the title's leading text: a 4-character
    // target tints characters 0 to 3.
    val commentSdkTitle = buildAnnotatedString {
        append(commentSdkString)
        // Colors the start of the title, as long as the span target text.
        addStyle(
            SpanStyle(color = AppPlatformTheme.colors.foreground.accent.primary),
            0,
            stringResource(R.string.commentsdk_post_clean_bot_block_title_color_span_target).length,
        )
    }
    // With default dialog properties, back press and outside taps also call onDismissRequest, the
    // same callback the confirm button uses.
    Dialog(onDismissRequest) {
        // fillMaxWidth takes the width the dialog window offers, and widthIn keeps it from ever
        // going below 252dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(min = 252.dp)
                .background(
                    color = AppPlatformTheme.colors.background.container_1,
                    shape = RoundedCornerShape(4.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // contentDescription is null, so accessibility services skip the image.
                // ContentScale.Fit keeps its aspect ratio inside the fixed 99dp square.
                Image(
                    painter = painterResource(R.drawable.commentsdk_img_cleanbot_popup_bad),
                    contentDescription = null,
                    modifier = Modifier.size(99.dp),
                    contentScale = ContentScale.Fit,
                )
                // The base color applies everywhere except the leading span, whose accent color
                // takes precedence.
                Text(
                    text = commentSdkTitle,
                    color = AppPlatformTheme.colors.foreground.primary,
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                    ),
                )
                // Uses the secondary color, while the next text uses the same style with the
                // primary color, so the two lines differ only in emphasis.
                Text(
                    text = stringResource(R.string.commentsdk_post_clean_bot_block_description),
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp),
                    color = AppPlatformTheme.colors.foreground.secondary,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 17.sp,
                    ),
                )
                Text(
                    text = stringResource(R.string.commentsdk_post_clean_bot_block_description2),
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp),
                    color = AppPlatformTheme.colors.foreground.primary,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 17.sp,
                    ),
                )
                // Starts 18dp below the texts and separates them from the button row.
                HorizontalDivider(
                    modifier = Modifier.padding(top = 18.dp),
                    thickness = 1.dp,
                    color = AppPlatformTheme.colors.line.primary,
                )
                // The single button takes weight 1f, so it fills the whole row width.
                Row {
                    // Zero content padding keeps the label from being inset inside the button.
                    Button(
                        onClick = onDismissRequest,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = AppPlatformTheme.colors.foreground.primary,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.commentsdk_common_confirm),
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
internal fun CleanBotPostBlockDialogPreview() {
    PreviewColumn {
        CleanBotPostBlockDialog {}
    }
}
