/*
 * Builds sample data for previewing the locker filter header: a comic locker with all three
 * content display filters and two genres selected, shown on the right-contents tab and sorted by
 * latest payment.
 */
package com.naver.series.feature.locker.common

import androidx.compose.runtime.Composable

import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.GenreFilterType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType

/**
 * Every click callback is a no-op, so the preview shows state only; the tab position is a fixed
 * sample value, and the sort popup offers latest payment and title.
 */
internal val LockerFilterHeaderPreviewContent: @Composable () -> Unit = {
    val lockerFilterState = LockerFilterState(
        serviceType = ServiceType.COMIC,
        contentsDisplayFilter = setOf(
            ContentsDisplayFilterType.NONSERIAL,
            ContentsDisplayFilterType.HIDDEN,
            ContentsDisplayFilterType.BUY_ONLY,
        ),
        genreFilter = setOf(
            GenreFilterType.BOY,
            GenreFilterType.LOVE,
        )
    )

    LockerFilterHeader(
        selectedTabPosition = 10,
        tabFilterType = LockerTabFilterType.RIGHT_CONTENTS,
        filterState = lockerFilterState,
        currentDisplayedSelectedSortState = ListOptions.SortTypeUiState.LATEST_PAYMENT,
        onClickEdit = {},
        onClickDisplayType = {},
        onClickGenreText = {},
        onClickCategoryText = {},
        sortOptionList = listOf(
            ListOptions.SortTypeUiState.LATEST_PAYMENT,
            ListOptions.SortTypeUiState.TITLE,
        ),
        onSelectSortPopup = {},
    )
}
