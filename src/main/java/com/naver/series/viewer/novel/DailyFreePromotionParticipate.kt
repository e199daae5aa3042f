/*
 * Asks the activity's view model to join the daily-free promotion for the issue's ticket, then
 * observes the result on the activity's lifecycle. A non-null response shows a dialog with its
 * description and welcome and free issue counts, and the dialog's callback runs onComplete.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.end.model.DailyFreeParticipateResponse
import com.naver.series.end.model.DailyIssue

internal class DailyFreePromotionParticipate(val activity: NovelViewerActivity,
                                             val dailyIssue: DailyIssue,
                                             val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.viewModel.requestDailyFreeParticipate(dailyIssue.ticketSequence)
            .observe(activity,
                Observer<DailyFreeParticipateResponse> {
                    // A null response shows no dialog, so onComplete does not run.
                    it?.let {
                        AlertDialogHelper.createDailyFreeParticipatedDialog(
                            activity,
                            it.issueDescription,
                            it.dailyWelcomeIssueCount,
                            it.dailyFreeIssueCount) { onComplete() }
                    }
                }
            )
    }
}
