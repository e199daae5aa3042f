/*
 * Screen state is Loading, LoadFailure holding the Throwable, or a loaded state with mapped
 * sections, an open flag, the adult-certification flag and nullable integration logs.
 */
package com.naver.series.home.content.event.detail.uistate

import com.naver.series.domain.model.analytics.IntegrationLog

sealed class EventDetailUiState {

    data object Loading : EventDetailUiState()

    data class LoadedEventDetailUiState(
        val eventNo: Long,
        val sectionList: List<EventSectionUiState>,
        val eventErrorMessage: String?,
        val eventOpened: Boolean,
        val isAdultCert: Boolean,
        val integrationLogList: List<IntegrationLog>?,
    ) : EventDetailUiState()

    data class LoadFailure(
        val error: Throwable
    ) : EventDetailUiState()
}
