/*
 * Event detail screen state: loading, failure with its error, or loaded sections plus event
 * number, error message and open flag.
 */
package com.naver.series.home.novel.event.detail.uistate

sealed class EventDetailUiState {
    data class LoadedEventDetailUiState(
        val eventNo: Long,
        val sectionList: List<EventSectionUiState>,
        val eventErrorMessage: String?,
        val eventOpened: Boolean
    ) : EventDetailUiState()

    object Loading : EventDetailUiState()
    data class LoadFailure(val error: Throwable) : EventDetailUiState()
}
