/*
 * Stacks a search bar above a filter and sort header in one full-width column, and holds no state
 * of its own. Search text, filter state and the selected sort type all come in as parameters and
 * are passed down unchanged. Every user action, from typing and searching to sorting, filtering,
 * resetting and editing, is handed straight to a caller-supplied callback. The column also reports
 * its measured size through onSizedChanged each time that size changes.
 */
package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.data.model.common.ListOptions.SortTypeUiState
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.feature.locker.common.ContentsDisplayFilter
import com.naver.series.feature.locker.common.LockerFilterHeader
import com.naver.series.feature.locker.rental.component.RightContentSearchBar

@Composable
fun RightContentsSyncedHeader(
    modifier: Modifier = Modifier,
    index: Int,
    onEditClick: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
    onSizedChanged: (IntSize) -> Unit,
    sortType: SortTypeUiState,
    onSortTypeChangeClick: (SortTypeUiState) -> Unit,
    resetFilter: () -> Unit,
    updateServiceTypeOrGenre: (LockerFilterState) -> Unit,
    updateContentsDisplay: (ContentsDisplayFilter) -> Unit,
    filterState: LockerFilterState,
    searchText: String
) {
    // Only these two sort options are offered in the header. The list is rebuilt on each
    // recomposition.
    val sortTypes = listOf(
        SortTypeUiState.LATEST_PAYMENT,
        SortTypeUiState.TITLE
    )

    // The caller's modifier is chained after the built-in width, padding and size listener, so it
    // applies inside them. Because onSizeChanged comes after padding, the size reported to
    // onSizedChanged is measured inside the horizontal padding that getBySW600dp picks from 16.dp
    // and 24.dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getBySW600dp(16.dp, 24.dp))
            .onSizeChanged { onSizedChanged(it) }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RightContentSearchBar(
            onSearchTextChanged = onSearchTextChanged,
            searchText = searchText,
            onSearchClick = onSearchClick,
            filterState = filterState
        )

        // index is passed as the header's count, and the tab type is fixed to RIGHT_CONTENTS. The
        // 12.dp top padding sets it apart from the search bar above.
        LockerFilterHeader(
            Modifier.padding(top = 12.dp),
            count = index,
            tabFilterType = LockerTabFilterType.RIGHT_CONTENTS,
            filterState = filterState,
            selectedSortType = sortType,
            resetFilter = resetFilter,
            updateServiceTypeOrGenre = updateServiceTypeOrGenre,
            updateContentsDisplay = updateContentsDisplay,
            onClickEdit = onEditClick,
            sortTypes = sortTypes,
            onSortTypeSelected = onSortTypeChangeClick
        )
    }
}
