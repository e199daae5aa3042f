/*
 * Models the three states of the event progress screen: Loading before data arrives, Success
 * carrying everything the screen renders for one event, and Error wrapping the cause of a failed
 * load.
 */
package com.naver.series.event.progress

import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.event.EventParticipationProgress

sealed class EventProgressStatusUiState {
    data object Loading : EventProgressStatusUiState()

    data class Success(
        val eventNo: Long,
        val eventEndDateString: String,
        val currentProgressText: String,
        val progressType: EventParticipationProgress.ProgressType,
        val progressList: List<EventParticipationProgress.EventProgress>,
        val eventProgressDetailList: List<EventParticipationProgress.EventContentsPurchaseHistory>,
        val eventProgressDetailListHeaderVisibility: Boolean,
        val noticeList: List<StyledTextSpan>,
    ) : EventProgressStatusUiState()

    /**
     * Holds the throwable so the screen can react to the original failure.
     */
    data class Error(val throwable: Throwable) : EventProgressStatusUiState()
}
