/*
 * Wraps the shared selection bottom sheet for sort options. The sheet keeps track of which row is
 * picked, and this function only maps each option to a label and passes a non-null confirmation on
 * to onSelect.
 */
package com.naver.series.feature.locker.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.naver.series.common.ui.compose.component.bottomsheet.SelectionBottomSheet
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.data.model.common.ListOptions.SortTypeUiState
import com.naver.series.feature.locker.R

/**
 * Sort chooser of the locker list header: one row per sort option, the chosen one reported through
 * onSelect when confirmed.
 */
@Composable
internal fun LockerSortTypeBottomSheet(
    sortOptions: List<SortTypeUiState>,
    onSelect: (SortTypeUiState) -> Unit,
    onDismiss: () -> Unit,
) {
    // No row starts selected because initialValue is null, so the current sort is not pre-marked.
    // Rows are keyed by enum name, which is unique per entry, and the row the sheet holds as
    // picked is drawn bold.
    SelectionBottomSheet(
        title = stringResource(R.string.sort),
        items = sortOptions,
        initialValue = null,
        itemKey = { it.name },
        itemContent = { item: SortTypeUiState, isSelected: Boolean ->
            SeriesText(
                text = stringResource(item.labelResId),
                appearance = SeriesTextAppearance.BODY1,
                weight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        },
        onDismissRequest = onDismiss,
        onConfirmClick = { selected: SortTypeUiState? ->
            if (selected != null) {
                // Confirming with no row picked arrives as null and is ignored, so onSelect is not
                // called.
                onSelect(selected)
            }
        },
        onClickClientLogEvent = {},
    )
}
