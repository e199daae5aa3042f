/*
 * Holds the UI state and callbacks that ContentsCommonInfo reads and passes down to its sections.
 */
package com.naver.series.feature.contents.home.single.ui

import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState

/**
 * Fields are the state to render plus caller-supplied callbacks for tabs, events and reloading.
 */
data class ContentsCommonInfoProperties(
    val moveToTab: (ContentsHomeTabType) -> Unit,
    val focusToTab: (ContentsHomeTabType) -> Unit,
    val uiState: ContentsHomeUiState,
    val startDailyFree: (Any) -> Unit,
    val showStopDailyFreeDialog: () -> Unit,
    val triggerEvent: (Any) -> Unit,
    val refreshCommentCount: () -> Unit,
    val reload: () -> Unit
)
