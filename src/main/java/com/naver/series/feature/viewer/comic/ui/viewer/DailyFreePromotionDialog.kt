package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.dialog.CommonAlertDialogHelper

/**
 * Shows the daily-free participation result; the push choice made in the dialog is stored before
 * [action] runs.
 */
internal fun ComicViewerActivity.showDailyFreePromotionParticipateDialog(
    description: String,
    action: () -> Unit
) {
    showDialogSafely(
        CommonAlertDialogHelper
            .createEndDailyFreeDialog(
                context = this,
                description = description,
                isDailyFreePushEnabled = viewerViewModel.getDailyFreePushSetting()
            ) { checkedState ->
                viewerViewModel.updateDailyFreePushSetting(checkedState)
                // Runs only after the chosen checkbox state is stored.
                action()
            }
    )
}
