/*
 * Shows a dialog with an icon, a title, a bulleted list of messages and one OK button that calls
 * actionComplete. Messages are optionally converted through toSpanned, then bulletText joins them
 * into one text with a 2dp bullet gap. The String-title overload wraps its title in an
 * AnnotatedString and delegates to the AnnotatedString overload, which builds the dialog.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.extension.android.bulletText
import com.naver.series.extension.android.toSpanned

/**
 * No negative button or onDismiss is passed to SeriesDialog, so OK is the only action this
 * function wires up.
 */
@Composable
fun BulletTextDialog(
    iconResId: Int,
    title: AnnotatedString,
    messages: List<String>,
    spanned: Boolean = false,
    actionComplete: () -> Unit,
) {
    SeriesDialog(
        titleProperties = SeriesDialogTitleProperties(
            text = title,
            iconResId = iconResId
        ),
        content = {
            val displayMessages: List<CharSequence> = if (spanned) {
                // Runs only when spanned is true: each message is converted separately, so three
                // input strings give three AnnotatedStrings in the same order.
                messages.map { message ->
                    message.toSpanned().toAnnotatedString()
                }
            } else {
                // A String is already a CharSequence, so the list is used as is with no
                // conversion.
                messages
            }
            SeriesText(
                text = displayMessages.bulletText(
                    bulletGapWidth = 2.dp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.CAPTION1
            )
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.dialog_ok),
            action = actionComplete
        )
    )
}

/**
 * Convenience overload for a plain-text title; the icon, messages, spanned flag and callback pass
 * through unchanged.
 */
@Composable
fun BulletTextDialog(
    iconResId: Int,
    title: String,
    messages: List<String>,
    spanned: Boolean = false,
    actionComplete: () -> Unit,
) {
    // Wrapping the title in AnnotatedString makes this call resolve to the other overload rather
    // than to this function itself.
    BulletTextDialog(
        iconResId = iconResId,
        title = AnnotatedString(title),
        messages = messages,
        spanned = spanned,
        actionComplete = actionComplete
    )
}
