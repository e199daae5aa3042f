/*
 * Suspending block that waits for the view model's first loaded event detail state, then logs an
 * EVENT_DETAIL page view with that state's integration log list.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.home.content.event.detail.uistate.EventDetailUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class EventDetailPageFragmentLogPageViewOnResume(
    private val fragment: EventDetailPageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The filter skips every earlier non-loaded state, and first() stops collecting after one
        // match, so each run logs at most one page view. If the flow completes without a loaded
        // state, first() throws NoSuchElementException.
        EventDetailPageFragmentLogPageViewFilter(EventDetailPageFragment.viewModelOf(fragment).eventDetailUiStateFlow).first()
            .let { eventDetailUiState ->
                eventDetailUiState as EventDetailUiState.LoadedEventDetailUiState
                // The unchecked cast above cannot fail, because the filter passes only loaded
                // states.
                fragment.clientLogger.onPageView(
                    pageKey = "EVENT_DETAIL",
                    integrationLogList = eventDetailUiState.integrationLogList,
                )
            }
    }
}
