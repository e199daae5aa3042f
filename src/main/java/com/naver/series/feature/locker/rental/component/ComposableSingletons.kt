/*
 * Holds one composable lambda that draws the search bar with a default filter state and fixed
 * text.
 */
package com.naver.series.feature.locker.rental.component

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.locker.LockerFilterState

object ComposableSingletons {
    /**
     * Its callbacks are empty, so clicking or typing does nothing.
     */
    private val lambda: @Composable () -> Unit = {
        // 기본 필터 상태로 그린 검색바
        RightContentSearchBar(
            onSearchClick = {},
            onSearchTextChanged = {},
            filterState = LockerFilterState(),
            searchText = "검색어",
        )
    }
}
