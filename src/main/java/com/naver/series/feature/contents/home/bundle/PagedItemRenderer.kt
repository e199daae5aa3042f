/*
 * Renders the paged volume row at a given index, passing the total count, the paging items and the
 * more-item click handler through to showVolumeItemsRow.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

/**
 * 페이징 렌더러
 */
class PagedItemRenderer(
    private val totalCount: Int,
    private val pagingItems: LazyPagingItems<Any>,
    private val onClick: () -> Unit
) {
    @Composable
    fun LazyItemScope.renderPagedItem(index: Int) {
        showVolumeItemsRow(
            modifier = if (index < 2) {
                Modifier
            } else {
                // 앞의 두 항목 이후부터 페이드인만 적용
                Modifier.animateItem(placementSpec = null, fadeOutSpec = null)
            }.defaultMinSize(minHeight = 110.dp),
            index = index,
            totalCount = totalCount,
            pagingItems = pagingItems,
            onClickMoreItem = onClick,
        )
    }
}
