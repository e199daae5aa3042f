/*
 * Shows a modal dialog with a single on/off switch, and reports the chosen value only when the
 * user confirms. One piece of local state, seeded from the caller's initial value, drives the
 * picture, the highlighted title, the description and the look of the switch, so each tap
 * recomposes all of them together. The confirm button hands the current value to onConfirm and
 * then asks the caller to close the dialog. The close icon, the back key and a tap outside only
 * call onDismissRequest, so any toggling done in the dialog is dropped. A preview renders the
 * dialog in its off state.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
 * Stateless toward the caller: it never writes initialValue back, so the caller must apply the
 * confirmed value itself and decide whether to keep showing the dialog after onDismissRequest.
 */
@Composable
fun CleanBotSettingDialog(
    initialValue: Boolean,
    onConfirm: (Boolean) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Keyed on initialValue, so if the caller passes a different value while the dialog is shown,
    // the local choice is thrown away and restarts from the new value; otherwise it survives
    // recomposition.
    var isEnabled by remember(initialValue) { mutableStateOf(initialValue) }

    // Read inside composition, so the title follows isEnabled on every tap without any extra
    // state.
    val title: String = run {
        if (isEnabled) {
            stringResource(R.string.commentsdk_clean_bot_dialog_enabled)
        } else {
            stringResource(R.string.commentsdk_clean_bot_dialog_disabled)
        }
    }
    // The first three characters of the title are highlighted
    val titleText = buildAnnotatedString {
        append(title)
        addStyle(
            style = SpanStyle(
                color = AppPlatformTheme.colors.foreground.accent.primary
            ),
            start = 0,
            end = 3
        )
    }
    // Chosen the same way as the title, so the two texts always describe the same state.
    val descriptionText: String = run {
        if (isEnabled) {
            stringResource(R.string.commentsdk_clean_bot_dialog_enabled_description)
        } else {
            stringResource(R.string.commentsdk_clean_bot_dialog_disabled_description)
        }
    }

    // The dialog window's own dismiss path (back press or outside tap) goes straight to the
    // caller, with no call to onConfirm.
    Dialog(onDismissRequest = onDismissRequest) {
        // Fills the dialog window's width but never gets narrower than 252dp. Its 4dp rounded
        // background is the visible card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 252.dp)
                .background(
                    color = AppPlatformTheme.colors.background.container_1,
                    shape = RoundedCornerShape(4.dp)
                )
        ) {
            // Drawn in the same Box as the Column but aligned to the top-right corner, so it
            // overlaps the content instead of taking up a row of its own. It dismisses without
            // confirming.
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 8.dp)
                    .size(22.dp),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.commentsdk_ic_popup_close_22),
                        contentDescription = null
                    )
                }
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ContentScale.None draws the picture at its own size, centred in the 99dp square,
                // so a larger drawable is cropped rather than shrunk.
                Image(
                    painter = painterResource(
                        if (isEnabled) {
                            R.drawable.commentsdk_img_cleanbot_popup_on
                        } else {
                            R.drawable.commentsdk_img_cleanbot_popup_off
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(99.dp),
                    contentScale = ContentScale.None
                )
                // The plain colour here applies to the whole title. The accent span in titleText
                // takes priority over it for the first three characters.
                Text(
                    text = titleText,
                    color = AppPlatformTheme.colors.foreground.primary,
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(700)
                    )
                )
                Text(
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp),
                    text = descriptionText,
                    color = AppPlatformTheme.colors.foreground.secondary,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 17.sp
                    )
                )
                // The padding before background insets the rounded background from the dialog's
                // edges. The padding after it keeps the label and the switch 16dp inside that
                // background.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 22.dp, top = 6.dp, end = 22.dp, bottom = 14.dp)
                        .background(
                            color = AppPlatformTheme.colors.background.container_1,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This local shadows the outer descriptionText inside the Row, so the Text
                    // below shows the fixed switch label, not the on/off description.
                    val descriptionText = stringResource(R.string.commentsdk_clean_bot_button_description)
                    Text(
                        modifier = Modifier.padding(vertical = 11.dp),
                        text = descriptionText,
                        color = AppPlatformTheme.colors.foreground.secondary,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            lineHeight = 20.sp
                        )
                    )
                    // Stacks the track and the knob. It sizes to the larger child: the track is
                    // 41+12 by 20+4 = 53x24dp with its padding, and the knob is 24x24dp, so the
                    // knob can slide to either end of a 53dp box.
                    Box {
                        // clickable comes before padding, so the whole 53x24dp area toggles the
                        // state, while the coloured pill is drawn only in the inner 41x20dp. The
                        // knob itself has no click handler.
                        Box(
                            modifier = Modifier
                                .clickable(
                                    onClick = {
                                        isEnabled = !isEnabled
                                    }
                                )
                                .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
                                .size(41.dp, 20.dp)
                                .background(
                                    color =
                                        if (isEnabled) {
                                            AppPlatformTheme.colors.foreground.accent.primary
                                        } else {
                                            AppPlatformTheme.colors.foreground.secondary
                                        },
                                    shape = RoundedCornerShape(18.dp)
                                )
                        ) {
                            // The label sits at the opposite end from the knob, at the start when
                            // on and at the end when off, so the knob never covers it.
                            Text(
                                modifier = Modifier
                                    .align(if (isEnabled) Alignment.CenterStart else Alignment.CenterEnd)
                                    .padding(start = 7.dp, end = 5.dp),
                                text = if (isEnabled) "ON" else "OFF",
                                color = AppPlatformTheme.colors.foreground.inverted.primary,
                                fontSize = 8.sp,
                                fontWeight = FontWeight(700),
                                lineHeight = 20.sp
                            )
                        }
                        // RoundedCornerShape(50) means 50 percent corners, which turns the 24dp
                        // square into a circle. When on it is aligned to the end, and when off to
                        // the start.
                        Box(
                            modifier = Modifier
                                .align(if (isEnabled) Alignment.CenterEnd else Alignment.CenterStart)
                                .size(24.dp)
                                .background(
                                    color = AppPlatformTheme.colors.foreground.inverted.primary,
                                    shape = RoundedCornerShape(50)
                                )
                                .border(
                                    width = 0.5.dp,
                                    color = AppPlatformTheme.colors.line.primary,
                                    shape = RoundedCornerShape(50)
                                )

                        )
                    }
                }

                Divider(
                    color = AppPlatformTheme.colors.line.primary,
                    thickness = 1.dp
                )

                val buttonColors = ButtonDefaults.buttonColors(
                    contentColor = AppPlatformTheme.colors.foreground.primary
                )
                // Reports the value first and only then asks the caller to dismiss, so the caller
                // already holds the confirmed value when it closes the dialog. Zero content
                // padding lets the text sit in the full-width button without inner insets.
                Button(
                    onClick = {
                        onConfirm(isEnabled)
                        onDismissRequest()
                    },
                    colors = buttonColors,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        Text(
                            text = stringResource(R.string.commentsdk_common_confirm),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Renders the off state with callbacks that do nothing, so tapping the switch in interactive
 * preview only changes the local state.
 */
@Preview(showBackground = true)
@Composable
private fun CleanBotDialogPreview() {
    PreviewColumn {
        CleanBotSettingDialog(
            initialValue = false,
            onConfirm = {},
            onDismissRequest = {}
        )
    }
}
