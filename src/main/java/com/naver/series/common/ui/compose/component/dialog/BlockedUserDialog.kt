/*
 * Shows a blocked-user notice with the caller's message centered as caption text, a bold contact
 * button and a close button. Each button forwards straight to its own callback. onDismiss is
 * passed to SeriesDialog separately, and the dialog properties set dismissOnClickOutside to false.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.android.toSpanned

/**
 * Holds no state of its own, so whether the dialog stays on screen is up to the caller, which gets
 * every button and dismiss event through the three callbacks.
 */
@Composable
fun BlockedUserDialog(
    message: String,
    onClickPositive: () -> Unit,
    onClickNegative: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read in composition so the contact button's text color follows the current theme's t01
    // value.
    val seriesColor = LocalSeriesColor.current
    // The message goes through toSpanned and then toAnnotatedString instead of being shown as a
    // plain String, and maxLines of Int.MAX_VALUE keeps a long message from being cut.
    SeriesDialog(
        properties = SeriesDialogProperties(dismissOnClickOutside = false),
        content = {
            SeriesText(
                text = message.toSpanned().toAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.CAPTION1,
                textAlign = TextAlign.Center
            )
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.blocked_user_dialog_contact),
            textColor = seriesColor.t01,
            fontWeight = FontWeight.Bold,
            action = onClickPositive
        ),
        negativeProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.dialog_close),
            action = onClickNegative
        ),
        onDismiss = onDismiss
    )
}
