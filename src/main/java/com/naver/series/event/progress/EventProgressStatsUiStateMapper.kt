/*
 * Converts a domain EventParticipationProgress into the UI state for the progress screen, and map
 * returns only the Success case.
 */
package com.naver.series.event.progress

import com.naver.series.common.ui.extension.splitByNewline
import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.event.EventParticipationProgress
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds
import javax.inject.Inject

class EventProgressStatsUiStateMapper @Inject constructor() :
    Mapper<EventParticipationProgress, EventProgressStatusUiState> {
    override fun map(source: EventParticipationProgress): EventProgressStatusUiState {
        // Most fields pass through unchanged. The end date becomes a date-time string with
        // seconds, the notice text is split on newlines into a list, and rewardConditionExist
        // becomes the flag for the detail list header's visibility.
        return EventProgressStatusUiState.Success(
            eventNo = source.eventNo,
            eventEndDateString = source.eventEndDate.formatDateTimeWithSeconds(),
            currentProgressText = source.currentProgressText,
            progressType = source.progressType,
            progressList = source.progressList,
            eventProgressDetailList = source.eventContentsPurchaseHistoryList,
            eventProgressDetailListHeaderVisibility = source.rewardConditionExist,
            noticeList = source.noticeList.splitByNewline(),
        )
    }
}
