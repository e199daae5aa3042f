/*
 * Holds the event menu screen state; defaults mean loading with no menu.
 */
package com.naver.series.event

import com.naver.series.domain.model.event.EventLNBMenu

data class EventLNBMenuUiState(
    val loading: Boolean = true,
    val networkError: Boolean = false,
    val menuList: List<EventLNBMenu> = emptyList(),
)
