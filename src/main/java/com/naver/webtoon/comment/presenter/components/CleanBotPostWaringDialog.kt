/*
 * Shows a modal warning dialog with a decorative image, a centered title, a description and two
 * equal-width action buttons, all colored from AppPlatformTheme. The title is an annotated string
 * in which only a leading run of characters gets the accent color. The row of buttons measures the
 * left button's pixel height into remembered state, and the vertical divider between the buttons
 * reads that state so that it spans the same height. Dismissal is split between the callbacks: the
 * left button and the dialog's own dismiss request call onDismissRequest, but the right button
 * calls only onForceRegister.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/**
 * Stateless apart from the remembered divider height, so the caller decides when the dialog is
 * shown. onForceRegister does not close the dialog, so the caller must hide it there.
 * onDismissRequest runs both when the Dialog asks to close and when the left button is tapped.
 */
@Composable
fun CleanBotPostWaringDialog(
    onForceRegister: () -> Unit,
    onCancel: () -> Unit,
    onDismissRequest: () -> Unit
) {

    val theme = AppPlatformTheme

    val title = stringResource(R.string.commentsdk_post_clean_bot_waring_title)
    // The accent span runs from index 0 to the character count of the span-target string; it does
    // not search the title for that text. With a target of 6 characters, the first 6 characters of
    // the title get the accent color whatever they are, so the two strings have to stay aligned in
    // every locale.
    val titleAnnotated = buildAnnotatedString {
        append(title)
        addStyle(
            style = SpanStyle(
                color = theme.colors.foreground.accent.primary
            ),
            start = 0,
            end = stringResource(R.string.commentsdk_post_clean_bot_waring_title_color_span_target).length
        )
    }
    val description = stringResource(R.string.commentsdk_post_clean_bot_waring_description)

    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        // The box fills the width the Dialog allows but is never narrower than 252dp, and it
        // paints the container color inside 4dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 252.dp)
                .background(
                    color = theme.colors.background.container_1,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription leaves the image out of accessibility services, so the
                // title and description carry the meaning.
                Image(
                    modifier = Modifier
                        .size(99.dp),
                    painter = painterResource(id = R.drawable.commentsdk_img_cleanbot_popup_warning),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )

                // The foreground.primary color applies to the whole title, and the accent span set
                // above overrides it for the leading characters only.
                Text(
                    text = titleAnnotated,
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                    ),
                    color = theme.colors.foreground.primary
                )

                Text(
                    text = description,
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 17.sp,
                    ),
                    color = theme.colors.foreground.secondary,
                    textAlign = TextAlign.Center,
                )

                // The 18dp top padding sets the gap between the description and the button row.
                HorizontalDivider(
                    modifier = Modifier.padding(top = 18.dp),
                    thickness = 1.dp,
                    color = theme.colors.line.primary
                )

                Row(
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Holds the left button's height in pixels, not dp. It starts at 0, so on the
                    // first frame the divider has zero height until onSizeChanged reports a size
                    // and the change recomposes the divider.
                    val buttonHeight = remember { mutableIntStateOf(0) }

                    // Both buttons use weight(1f), so they split the row width equally no matter
                    // how long their labels are.
                    Button(
                        modifier = Modifier
                            .weight(1f)
                            .onSizeChanged {
                                // The height is written on every size change, so the divider
                                // follows the button if a longer label in another locale makes it
                                // taller.
                                buttonHeight.intValue = it.height
                            },
                        onClick = {
                            onDismissRequest()
                            onCancel()
                        },
                        colors = ButtonDefaults.buttonColors(
                            contentColor = theme.colors.foreground.primary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.txt_know_it),
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.Center,
                            )
                        )
                    }

                    // The divider between the buttons matches the measured button height.
                    VerticalDivider(
                        modifier = Modifier
                            .height(with(LocalDensity.current) { buttonHeight.intValue.toDp() }),
                        thickness = 1.dp,
                        color = theme.colors.line.primary
                    )

                    // The click goes straight to onForceRegister, with no call to
                    // onDismissRequest, unlike the left button.
                    Button(
                        modifier = Modifier
                            .weight(1f),
                        onClick = onForceRegister,
                        colors = ButtonDefaults.buttonColors(
                            contentColor = theme.colors.foreground.primary
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.txt_cleanbot_confirm_title),
                            style = TextStyle(
                                fontSize = 13.sp,
                                fontWeight = FontWeight(700),
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the dialog inside PreviewColumn with empty callbacks, so tapping the buttons in the
 * preview does nothing.
 */
@Composable
private fun CleanBotAlertDialogPreview() {
    PreviewColumn {
        CleanBotPostWaringDialog(
            onForceRegister = {},
            onCancel = {},
            onDismissRequest = {}
        )
    }
}
