/*
 * Renders a modal ban notice with a decorative image, a partly highlighted title, the block date
 * and an explanation, closed by a single OK button. All text comes from string resources and all
 * colors from AppPlatformTheme. The caller supplies the date as a format argument and one dismiss
 * callback, which both the dialog's own dismissal and the OK button invoke. Visibility is not
 * managed here: the dialog stays up while the caller keeps it in composition.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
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

/**
 * Holds no state of its own, so the same date and callback always give the same dialog, and
 * closing is only reported back through onDismissRequest.
 */
@Composable
fun CleanBotPostUserBanDialog(
    date: Long,
    onDismissRequest: () -> Unit,
) {
    val title =
        stringResource(R.string.commentsdk_post_clean_bot_user_block_title)
    // Only the leading part of the title (as long as the span target text) gets the highlight color.
    val styledTitle = buildAnnotatedString {
        append(title)
        // Only this string's length is used and its contents are never compared with the title, so
        // the title resource must start with exactly this wording; for example, a 4-character
        // target colors title characters 0 to 3.
        val targetText =
            stringResource(R.string.commentsdk_post_clean_bot_user_block_title_color_span_target)
        addStyle(
            style = SpanStyle(
                color = AppPlatformTheme.colors.foreground.accent.primary,
            ),
            start = 0,
            end = targetText.length,
        )
    }

    val description =
        stringResource(R.string.commentsdk_post_clean_bot_user_block_description)

    // With its default properties, Dialog calls onDismissRequest on a back press or a tap outside,
    // which is the same callback the OK button uses.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Fills the width the dialog window allows but never shrinks below 252dp, and the 4dp
        // rounded background forms the visible card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 252.dp)
                .background(
                    color = AppPlatformTheme.colors.background.default,
                    shape = RoundedCornerShape(4.dp),
                ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is decorative, so a null description keeps it out of accessibility,
                // and ContentScale.None draws the drawable at its own size inside the 99dp box.
                Image(
                    modifier = Modifier.size(99.dp),
                    painter = painterResource(id = R.drawable.commentsdk_img_cleanbot_popup_bad),
                    contentDescription = null,
                    contentScale = ContentScale.None,
                )

                // This color covers the rest of the title, and the accent span from styledTitle
                // overrides it for the leading characters.
                Text(
                    text = styledTitle,
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W700,
                        textAlign = TextAlign.Center,
                    ),
                    color = AppPlatformTheme.colors.foreground.primary,
                )

                // The date is passed raw as a format argument, so how it appears depends entirely
                // on the resource's placeholder.
                Text(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 6.dp,
                        end = 20.dp,
                    ),
                    text = stringResource(
                        R.string.commentsdk_comment_post_clean_bot_block_date,
                        date
                    ),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center,
                        lineHeight = 12.sp,
                    ),
                    color = AppPlatformTheme.colors.foreground.primary,
                    textAlign = TextAlign.Center,
                )

                // The secondary color and lighter weight set the explanation apart from the title
                // and date above it.
                Text(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 6.dp,
                        end = 20.dp,
                    ),
                    text = description,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 17.sp,
                    ),
                    color = AppPlatformTheme.colors.foreground.secondary,
                    textAlign = TextAlign.Center,
                )
                // The top padding leaves 18dp of space above the line that separates the text from
                // the button row.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp),
                    thickness = 1.dp,
                    color = AppPlatformTheme.colors.line.primary,
                )
                Row {
                    // weight(1f) makes the only button span the whole row, and zero content
                    // padding lets the Text's 19dp vertical padding set the button height.
                    Button(
                        modifier = Modifier.weight(1f),
                        onClick = onDismissRequest,
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = AppPlatformTheme.colors.foreground.primary,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.commentsdk_common_ok),
                            modifier = Modifier.padding(vertical = 19.dp),
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontWeight = FontWeight.W500,
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews the dialog inside PreviewColumn with a 0L date and a dismiss callback that does
 * nothing.
 */
@Preview
@Composable
private fun CleanBotPostUserBlockDialogPreview() {
    PreviewColumn {
        CleanBotPostUserBanDialog(
            date = 0L,
            onDismissRequest = {},
        )
    }
}
