/*
 * Shows a confirm/cancel dialog for a retention download, with a centered title and a checkbox row
 * that starts checked. The checkbox state is remembered across recompositions and read only when
 * confirm is pressed, so onConfirmed gets the value shown at that moment. Cancel and dismiss go to
 * separate callbacks, so callers can tell a cancel press apart from other ways the dialog closes.
 */
package com.naver.series.feature.contents.home.single.ui.download

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.rememberSeriesCheckBoxState
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.feature.contents.home.R

@Composable
internal fun RetentionDownloadDialog(
    onConfirmed: (Boolean) -> Unit,
    onClickCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts checked, so confirming without touching the row passes true to onConfirmed.
    val state = rememberSeriesCheckBoxState(checked = true)
    val cancelButton = SeriesDialogButtonProperties(
        text = stringResource(id = R.string.cancel),
        action = { onClickCancel() },
    )
    // The action lambda reads state.isChecked when it is clicked, not when the button is built, so
    // later toggles are seen.
    val confirmButton = SeriesDialogButtonProperties(
        text = stringResource(id = R.string.confirm),
        action = { onConfirmed(state.isChecked) },
    )
    SeriesDialog(
        positiveProperties = confirmButton,
        negativeProperties = cancelButton,
        onDismiss = onDismiss,
        content = {
            SeriesText(
                text = stringResource(R.string.contents_home_retention_download_dialog_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.BODY3,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp)
                    .clickable { state.isChecked = !state.isChecked },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The whole row is clickable and flips the shared state, so tapping the message
                // text toggles the box as well.
                SeriesCheckBox(state = state)
                // maxLines of Int.MAX_VALUE lets the message wrap to as many lines as it needs
                // instead of being cut off.
                SeriesText(
                    text = stringResource(R.string.contents_home_retention_download_dialog_message),
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.BODY4,
                )
            }
        }
    )
}
