/*
 * Renders one sub-contents entry of a lazy list by casting the indexed element to its sub-contents
 * state and drawing it inside a Box. Unlike the main-contents renderer, it passes only the select
 * and command callbacks, along with the sub-tab's font color and the theme flag.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState
import com.naver.series.feature.home.storytab.ui.SubTabUiState

class StoryTabSectionListSubContentsItem(
    private val items: List<*>,
    private val subTab: SubTabUiState,
    private val isDarkTheme: Boolean,
    private val onSelect: (StoryTabItemSelectEvent, PromotionState) -> Unit,
    private val onCommand: (StoryTabItemCommandEvent?) -> Unit,
) {
    @Composable
    fun renderSubContentsItem(scope: LazyItemScope, idx: Int) {
        // The element at idx must be a SubContentsUiState, or the cast throws.
        val component = items[idx] as SubTabSectionUiState.SubContentsUiState
        Box(
            modifier = SeriesLargeScreenDefaults.itemModifier(),
        ) {
            showSubContentsItem(
                component = component,
                fontColor = subTab.fontColor,
                isDarkTheme = isDarkTheme,
                onSelect = onSelect,
                onCommand = onCommand,
            )
        }
    }
}
