/*
 * Shows a yes/no confirmation dialog with a title and icon but no body. Each button's click goes
 * straight to the caller's callback.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogTitleProperties

/**
 * The caller controls visibility. Neither callback is wrapped here, so each one must hide the
 * dialog itself if that is wanted.
 */
@Composable
internal fun DailyFreeStopDialog(
    actionPositive: () -> Unit,
    actionNegative: () -> Unit,
) {
    // Outside taps are set not to dismiss, so the yes and no callbacks decide when the dialog goes
    // away.
    SeriesDialog(
        properties = SeriesDialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
        titleProperties = SeriesDialogTitleProperties(
            text = stringResource(id = R.string.contents_home_daily_free_stop_dialog_title),
            iconResId = R.drawable.ic_popup_10free
        ),
        content = {},
        negativeProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.no),
            action = actionNegative
        ),
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(id = R.string.yes),
            action = actionPositive
        )
    )
}
