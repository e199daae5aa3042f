/*
 * Shows a confirmation dialog with positive and negative buttons that hand control straight to the
 * caller's callbacks. Dismissal by back press and by outside tap are both set to false, so the
 * user is expected to pick one of the buttons. The main message formats the use type's display
 * name and the count into a resource string, and a second line in a different colour is added only
 * when extra is non-null.
 */
package com.naver.series.common.ui.compose.dialog.ticket

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogTitleProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.extension.android.toSpanned

/**
 * count is the second format argument, after useType.displayName. When extra is non-null it fills
 * the second message: extra = 2 formats daily_free_start_alert_message_2 with 2, while null leaves
 * that line out entirely.
 */
@Composable
fun DailyFreeStartDialog(
    useType: UseTypeLabel,
    count: Int,
    extra: Int?,
    actionPositive: () -> Unit,
    actionNegative: () -> Unit
) {
    // Neither button action closes the dialog here; whatever follows a choice is left to
    // actionPositive and actionNegative.
    SeriesDialog(
        properties = SeriesDialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        titleProperties = SeriesDialogTitleProperties(
            text = stringResource(id = R.string.daily_free_start_alert_title),
            iconResId = R.drawable.ic_popup_10free,
        ),
        content = { seriesColor ->
            SeriesText(
                text = stringResource(
                    id = R.string.daily_free_start_alert_message, useType.displayName, count
                ).toSpanned().toAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.BODY3,
                textAlign = TextAlign.Center
            )

            if (extra != null) {
                // Takes its colour from seriesColor.t04, which the content lambda supplies, and
                // has no top padding, so it sits directly under the main message in a distinct
                // colour.
                SeriesText(
                    text = stringResource(id = R.string.daily_free_start_alert_message_2, extra),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = seriesColor.t04,
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.BODY3,
                    textAlign = TextAlign.Center
                )
            }
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.daily_free_start_alert_positive),
            action = actionPositive
        ),
        negativeProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.daily_free_start_alert_negative),
            action = actionNegative
        ),
    )
}
