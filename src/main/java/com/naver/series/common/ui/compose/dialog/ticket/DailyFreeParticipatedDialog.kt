/*
 * Shows a one-button dialog whose body text comes from description, passed through toSpanned and
 * then toAnnotatedString, with an optional checkbox row for a notification opt-in below it. When
 * OK is pressed, the row's visibility and the checkbox state are read together, so actionComplete
 * receives a single Boolean that combines both.
 */
package com.naver.series.common.ui.compose.dialog.ticket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.rememberSeriesCheckBoxState
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogTitleProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.extension.android.toSpanned

/**
 * A null participated counts the same as false, so the checkbox row is offered. The callback gets
 * true only when the row is shown and ticked. For example, participated = true gives false
 * whatever the checkbox holds, while participated = null with the box ticked gives true.
 */
@Composable
fun DailyFreeParticipatedDialog(
    description: String,
    participated: Boolean?,
    actionComplete: (Boolean) -> Unit
) {
    // The notification checkbox is only offered when participation is not confirmed
    val flag = remember(participated) { derivedStateOf { participated != true } }
    // Starts unchecked, so pressing OK without touching the row reports false.
    val checkBoxState = rememberSeriesCheckBoxState(false)

    // No negative button is configured, so the OK button is the only place that calls
    // actionComplete.
    SeriesDialog(
        titleProperties = SeriesDialogTitleProperties(
            text = stringResource(id = R.string.contents_home_daily_free_participated_dialog_title),
            iconResId = R.drawable.ic_popup_10free,
        ),
        content = {
            SeriesText(
                text = description.toSpanned().toAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.BODY3,
                textAlign = TextAlign.Center
            )

            if (flag.value) {
                // The whole row, label included, toggles the shared checkbox state on click, which
                // makes the tap target wider than the box itself.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .clickable(onClick = {
                            checkBoxState.isChecked = !checkBoxState.isChecked
                        }),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Bound to the same state object that the row's click flips and that the OK
                    // action reads.
                    SeriesCheckBox(state = checkBoxState)

                    // With maxLines at Int.MAX_VALUE, the notification label wraps instead of
                    // being cut off.
                    SeriesText(
                        text = stringResource(id = R.string.contents_home_daily_free_participated_dialog_checkbox_notification),
                        maxLines = Int.MAX_VALUE,
                        appearance = SeriesTextAppearance.BODY4
                    )
                }
            }
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.dialog_ok),
            action = {
                actionComplete(flag.value && checkBoxState.isChecked)
            }
        )
    )
}
