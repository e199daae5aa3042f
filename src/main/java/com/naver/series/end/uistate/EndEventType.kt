/*
 * Defines a closed set of event types, each a data class holding only the values its event needs,
 * so a when over EndEventType can be exhaustive.
 */
package com.naver.series.end.uistate

import com.naver.series.domain.model.freebox.ReceiveGiftBox
import com.naver.series.end.model.DailyIssue
import com.naver.series.end.model.VolumeModelVO

sealed interface EndEventType {
    data class ShowDailyFreeStartDialog(
        val dailyIssue: DailyIssue,
        val volume: VolumeModelVO,
        val welcomeFreeIssueCount: Int?,
        val downloadAndShow: Boolean
    ) : EndEventType

    data class StartDailyFree(val issueDescription: String) : EndEventType

    /**
     * Unlike StartDailyFree, this also carries the selected volume and the downloadAndShow flag.
     */
    data class StartDailyFreeWithSelectVolume(
        val issueDescription: String,
        val volume: VolumeModelVO,
        val downloadAndShow: Boolean
    ) : EndEventType

    data class ShowDailyFreeInfoDialog(val dailyIssue: DailyIssue) : EndEventType

    data class ShowDailyFreeStopDialog(val contentsNo: Int) : EndEventType

    data class GiftBox(val model: ReceiveGiftBox) : EndEventType

    /**
     * Holds the same model type as GiftBox, so only the subtype tells the two apart.
     */
    data class PlusFree(val model: ReceiveGiftBox) : EndEventType
}
