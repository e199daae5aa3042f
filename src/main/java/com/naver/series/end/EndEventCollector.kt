/*
 * Turns each end-screen event into a UI action on the given NormalContentsEndFragment, mostly by
 * opening the matching daily-free, plus-free or gift-box dialog. Starting daily free with a volume
 * also selects that volume. Plain daily-free start also shows a rating prompt, marks the activity
 * result OK and sends an Adjust join event. Event types not listed here are ignored.
 */
package com.naver.series.end

import android.app.Activity
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.end.uistate.EndEventType

class EndEventCollector(private val fragment: NormalContentsEndFragment) {
    suspend fun emit(value: EndEventType) {
        when (value) {
            is EndEventType.ShowDailyFreeStartDialog -> {
                with(value) { fragment.showDailyFreeStartDialog(dailyIssue, volume, welcomeFreeIssueCount, downloadAndShow) }
                return
            }
            is EndEventType.StartDailyFreeWithSelectVolume -> {
                fragment.showDailyFreeParticipatedDialog(value.issueDescription)
                fragment.selectVolume(value.volume, value.downloadAndShow)
                return
            }
            is EndEventType.ShowDailyFreeInfoDialog -> {
                fragment.showDailyFreeInfoDialog(value.dailyIssue.infoDescriptions)
                return
            }
            is EndEventType.ShowDailyFreeStopDialog -> {
                fragment.showDailyFreeStopDialog(value.contentsNo)
                return
            }
            is EndEventType.PlusFree -> fragment.showPlusFreeReceiveDialog(value.model)
            is EndEventType.GiftBox -> fragment.showGiftBoxReceiveConfirmDialog(value.model)
            is EndEventType.StartDailyFree -> {
                fragment.showDailyFreeParticipatedDialog(value.issueDescription)
                fragment.showInduceRatingPopup("free")
                // The activity is null when the fragment is detached, and then no result is set.
                fragment.activity?.setResult(Activity.RESULT_OK)
                (fragment.endViewModel.contents.value)?.let {
                    // The Adjust event is sent only once contents have loaded; a null contents
                    // value skips it.
                    AdjustEventHelper.joinOnlyForU(it.contentsNo, it.serviceType, it.genreNo, it.title, it.genreName)
                }
            }
            else -> {}
        }
    }
}
