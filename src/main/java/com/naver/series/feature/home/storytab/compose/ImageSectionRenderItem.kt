/*
 * Draws one image section as a lazy list item. It takes the image at indexInList and puts it in a
 * centered Box that uses the shared large-screen item modifier. Then it calls showImageItem, which
 * gets no sub-tab font color.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.feature.home.storytab.ui.SubTabSectionUiState

@Composable
private fun LazyItemScope.renderItem(
    indexInList: Int,
    items: List<SubTabSectionUiState.ImageUiState>,
    onAction: (SubTabSectionUiState, Int) -> Unit,
    onClick: (String) -> Unit,
) {
    val section = items[indexInList]
    Box(
        modifier = SeriesLargeScreenDefaults.itemModifier(),
        contentAlignment = Alignment.Center,
    ) {
        // onClick is forwarded as onNavigate; onAction is passed through unchanged.
        showImageItem(
            section = section,
            onAction = onAction,
            onNavigate = onClick,
        )
    }
}
