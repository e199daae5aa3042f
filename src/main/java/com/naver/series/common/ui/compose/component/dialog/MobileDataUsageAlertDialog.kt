/*
 * Shows a confirm/cancel dialog with a centered message and a "don't show again" checkbox row
 * underneath. The checkbox state is created once here, shared by the row's click handler, the
 * SeriesCheckBox that displays it and the confirm action. Confirming passes the current checked
 * value to onConfirmed, while the cancel button's own action is empty and onDismiss is handed
 * straight to SeriesDialog.
 */
package com.naver.series.common.ui.compose.component.dialog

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

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.rememberSeriesCheckBoxState
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

@Composable
fun MobileDataUsageAlertDialog(
    onConfirmed: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts unchecked, so confirming without touching the row reports false.
    val checkState = rememberSeriesCheckBoxState(false)
    val cancelButton = SeriesDialogButtonProperties(
        text = stringResource(id = R.string.cancel),
        action = {})

    // The lambda reads isChecked when the button is clicked rather than when it is built, so it
    // reports the latest toggle state.
    val confirmButton = SeriesDialogButtonProperties(
        text = stringResource(id = R.string.confirm),
        action = {
            onConfirmed(checkState.isChecked)
        }
    )

    // The message and checkbox row form the content slot, and the confirm and cancel properties
    // map to the positive and negative buttons.
    SeriesDialog(
        content = {
            SeriesText(
                text = stringResource(id = R.string.download_confirm_alert_msg),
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
                    .clickable {
                        // The whole row is clickable, so tapping the label also flips the state
                        // that SeriesCheckBox displays.
                        checkState.isChecked = !checkState.isChecked
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SeriesCheckBox(state = checkState)
                SeriesText(
                    text = stringResource(id = R.string.dont_show_again),
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.BODY4
                )
            }
        },
        positiveProperties = confirmButton,
        negativeProperties = cancelButton,
        onDismiss = onDismiss
    )
}
