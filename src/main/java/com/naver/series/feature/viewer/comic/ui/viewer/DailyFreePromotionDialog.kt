package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.extension.android.ui.showDialogSafely

import kotlinx.coroutines.flow.first

internal suspend fun ComicViewerActivity.showDailyFreePromotionParticipateDialog(
    action: () -> Unit
) {
    // Suspends for the first promotion end date before the dialog is built and shown.
    showDialogSafely(
        CommonAlertDialogHelper
            .createEndDailyFreeDialog(
                context = this,
                promotionEndDate = viewerViewModel.promotionEndDate.first(),
                isCheckBoxCheckedOnInit = viewerViewModel.isDailyFreePromotionChecked()
            ) { checkedState ->
                viewerViewModel.setDailyFreePromotionChecked(checkedState)
                // Runs only after the chosen checkbox state is stored.
                action()
            }
    )
}
