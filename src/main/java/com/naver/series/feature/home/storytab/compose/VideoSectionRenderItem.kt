/*
 * Draws one video section as a lazy list item. It takes the video at indexInList and puts it in a
 * centered Box that uses the shared large-screen item modifier. Then it calls showVideoItem with
 * the sub-tab's font color. Unlike the banner and image versions, onAction here takes the section
 * and two Int values.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState
import com.naver.series.feature.home.storytab.ui.SubTabUiState

@Composable
private fun LazyItemScope.renderItem(
    indexInList: Int,
    items: List<SubTabSectionUiState.VideoUiState>,
    subTab: SubTabUiState,
    onAction: (SubTabSectionUiState, Int, Int) -> Unit,
    onClick: (String) -> Unit,
) {
    val section = items[indexInList]
    Box(
        modifier = SeriesLargeScreenDefaults.itemModifier(),
        contentAlignment = Alignment.Center,
    ) {
        // onClick becomes onNavigate, and the three-argument onAction goes to showVideoItem
        // unchanged.
        showVideoItem(
            section = section,
            fontColor = subTab.fontColor,
            onAction = onAction,
            onNavigate = onClick,
        )
    }
}
