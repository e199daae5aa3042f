/*
 * Shows the recent-read list in preview form inside a padded column, with fixed inputs and with
 * filter changes kept in a MutableState owned by the caller. content() passes the paging items,
 * banner pager state and a fixed timestamp to RecentReadList. The viewer and edit callbacks do
 * nothing. The filter callbacks write into filterStateHolder, and content() reads its value, so
 * each change shows on the next recomposition.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.naver.series.common.ui.common.RefreshSignal
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.feature.locker.recentread.uistate.NewsBannerList
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

internal class PreviewContent(
    private val recentReadItems: LazyPagingItems<RecentReadUiState>,
    private val newsBannerPagerState: PagerState,
    private val newsBannerList: NewsBannerList,
    private val currentTime: Long,
    private val filterStateHolder: MutableState<LockerFilterState>,
) {
    @Composable
    fun content() {
        Column(
            modifier = SeriesLargeScreenDefaults.containerModifier().padding(
                horizontal = getBySW600dp(16.dp, 24.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reading the value during composition makes this scope recompose whenever a callback
            // below replaces the filter state.
            val filterState = filterStateHolder.value
            // The state is remembered, so the scroll position survives recompositions caused by
            // filter changes.
            val lazyGridState = rememberLazyGridState()

            // This signal is built again on every recomposition and always starts from 0L.
            val refreshSignal = RefreshSignal(0L)
            RecentReadList(
                lazyGridState = lazyGridState,
                recentReadItems = recentReadItems,
                newsBannerPagerState = newsBannerPagerState,
                newsBannerList = newsBannerList,
                getCurrentTime = { currentTime },
                startViewer = {},
                refreshSignal = refreshSignal,
                filterState = filterState,
                resetFilter = {
                    filterStateHolder.value = LockerFilterState()
                },
                updateServiceTypeOrGenre = { filterStateHolder.value = it },
                updateContentsDisplay = { previewContentsDisplay ->
                    val contentsDisplay = try {
                        // The header's filter is mapped to the domain type through its enum
                        // constant name. valueOf throws when no ContentsDisplayFilterType constant
                        // has that name.
                        ContentsDisplayFilterType.valueOf(previewContentsDisplay.name)
                    } catch (e: Exception) {
                        // A failed mapping becomes null, and the elvis return then leaves the
                        // lambda without touching the filter state.
                        null
                    } ?: return@RecentReadList

                    filterStateHolder.value = filterStateHolder.value.copy(
                        contentsDisplayFilter = filterStateHolder.value.contentsDisplayFilter.run {
                            // This toggles membership: if the filter holds the type, the type is
                            // removed, otherwise it is added. Two clicks on the same option
                            // therefore give back the original filter.
                            if (contains(contentsDisplay)) minus(contentsDisplay) else plus(contentsDisplay)
                        }
                    )
                },
                onClickEdit = {})
        }
    }
}
