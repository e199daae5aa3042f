/*
 * Requests daily-free participation for an issue ticket, then shows the issue dialog with the
 * returned description and the ending-popup push config.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.lifecycle.lifecycleScope
import com.naver.series.domain.model.contentshome.DailyIssue
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.launch

private suspend fun NovelViewerActivity.showDailyFreePromotionParticipateDialog(issue: DailyIssue, openDailyFreePopup: () -> Unit) {
    // When the dialog finishes, participants get the alarm enabled in a new coroutine, and the
    // popup opens without waiting for it.
    val showFinishDialog: (Boolean) -> Unit = { isParticipant: Boolean ->
        if (isParticipant) {
            lifecycleScope.launch { getNovelViewerViewModel().setDailyFreeAlarm(true) }
        }
        openDailyFreePopup()
    }
    val dailyFreeParticipate = getNovelViewerViewModel().requestDailyFreeParticipate(issue.ticketSequence) ?: return
    dialogDelegate.showIssueDialog(dailyFreeParticipate.issueDescription, (getNovelViewerViewModel().endViewPopupFlow.value as? NovelViewerUiState.Success)?.dailyFreePushConfig, showFinishDialog)
}
