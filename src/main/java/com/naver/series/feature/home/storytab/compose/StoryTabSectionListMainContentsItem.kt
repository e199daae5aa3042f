/*
 * Renders one main-contents entry of a lazy list. The element at the given index is cast to its
 * main-contents state and drawn inside a Box. The sub-tab's font color, the theme flag and all
 * four callbacks are passed to showMainContentsItem unchanged.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState
import com.naver.series.feature.home.storytab.ui.SubTabUiState

class StoryTabSectionListMainContentsItem(
    private val items: List<*>,
    private val subTab: SubTabUiState,
    private val isDarkTheme: Boolean,
    private val onSelect: (StoryTabItemSelectEvent, PromotionState) -> Unit,
    private val onCommand: (StoryTabItemCommandEvent?) -> Unit,
    private val onLink: (CommonLinker?) -> Unit,
    private val onDetail: (Section, Component, String) -> Unit,
) {
    @Composable
    fun renderMainContentsItem(scope: LazyItemScope, idx: Int) {
        // Precondition: the element at idx must be a MainContentsUiState, or the cast throws. An
        // idx outside the list throws as well.
        val component = items[idx] as SubTabSectionUiState.MainContentsUiState
        Box(
            modifier = SeriesLargeScreenDefaults.itemModifier(),
        ) {
            showMainContentsItem(
                component = component,
                fontColor = subTab.fontColor,
                isDarkTheme = isDarkTheme,
                onSelect = onSelect,
                onCommand = onCommand,
                onLink = onLink,
                onDetail = onDetail,
            )
        }
    }
}
