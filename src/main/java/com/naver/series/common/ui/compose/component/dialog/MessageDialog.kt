/*
 * Shows a one-button dialog with the shared OK label and a centred caption message. Before
 * display, the message string is turned into a Spanned and then into an AnnotatedString. Tapping
 * the button calls onClickPositive, and dismissal is passed on as onDismiss.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.extension.android.toSpanned

@Composable
fun MessageDialog(
    message: String,
    onClickPositive: () -> Unit,
    onDismiss: () -> Unit,
) {
    SeriesDialog(
        content = {
            SeriesText(
                text = message
                    .toSpanned()
                    .toAnnotatedString(),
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
            stringResource(R.string.dialog_ok),
            onClickPositive
        ),
        onDismiss = onDismiss
    )
}
