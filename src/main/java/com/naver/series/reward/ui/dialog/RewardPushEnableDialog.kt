/*
 * Asks the user to turn on push notifications in a two-button SeriesDialog whose title and message
 * come from string resources. The allow button runs onClickAllow and the other button runs
 * onClickLater. A dismiss request calls onDismiss, so the caller can tell all three outcomes
 * apart.
 */
package com.naver.series.reward.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogTitleProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.reward.R

@Composable
fun RewardPushEnableDialog(
    onClickLater: () -> Unit,
    onClickAllow: () -> Unit,
    onDismiss: () -> Unit
) {
    // Only the positive button sets FontWeight.Bold, which gives the allow choice more visual
    // weight than the negative one.
    SeriesDialog(
        titleProperties = SeriesDialogTitleProperties(
            text = stringResource(R.string.reward_push_enable_title),
            textAppearance = SeriesTextAppearance.BODY3
        ),
        content = { color ->
            SeriesText(
                text = stringResource(R.string.reward_push_enable_message),
                color = color.t01
            )
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(R.string.dialog_popup_ok),
            action = onClickAllow,
            fontWeight = FontWeight.Bold
        ),
        negativeProperties = SeriesDialogButtonProperties(
            text = stringResource(R.string.no),
            action = onClickLater
        ),
        onDismiss = onDismiss
    )
}
