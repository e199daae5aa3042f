/*
 * Models one event's participation progress: an overall ProgressType, step entries as
 * EventProgress, used contents as EventContentsPurchaseHistory, and styled notices.
 */
package com.naver.series.domain.model.event

import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.common.UseType

/** Per-event participation/progress state. */
data class EventParticipationProgress(
    val eventNo: Long,
    val eventEndDate: Long,
    val participationDate: Long,
    val currentProgressText: String,
    /** Progress state type. */
    val progressType: ProgressType,
    val progressList: List<EventProgress>,
    val eventContentsPurchaseHistoryList: List<EventContentsPurchaseHistory>,
    val noticeList: List<StyledTextSpan>,
    val rewardConditionExist: Boolean
) {
    /**
     * Overall state of the whole event, separate from each EventProgress step's own complete flag.
     */
    enum class ProgressType {
        START,
        IN_PROGRESS,
        COMPLETE
    }

    /**
     * One progress step; rewardText is a list of styled spans, not plain text.
     */
    data class EventProgress(
        val progressText: String,
        val subText: String,
        val rewardText: List<StyledTextSpan>,
        val complete: Boolean
    )

    /**
     * One contents item used for the event, with volume and useDate.
     */
    data class EventContentsPurchaseHistory(
        val contentsNo: Int,
        val title: String,
        val originalThumbnailUrl: String,
        val useDate: Long,
        val useType: UseType,
        val volumeUnitName: String,
        val volumeNo: Int,
        val purchaseTypeDescription: String
    )
}
