/*
 * Draws the locker's edit-mode toolbar from counts and callbacks that the caller owns, and holds
 * no selection state itself. The title shows the given default text while nothing is selected, and
 * a formatted selection count otherwise. The navigation icon calls onExit. A single text action
 * switches between select-all and clear-all by comparing selectedCount with totalCount.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.locker.common.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarActionProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.locker.R

@Composable
fun LockerToolbar(
    defaultTitle: String,
    onExit: () -> Unit,
    totalCount: Int,
    selectedCount: Int,
    selectAllItems: () -> Unit,
    clearAllItems: () -> Unit
) {
    // Read once per composition and shared by both action labels, so both use the same p02 colour.
    val colors = LocalSeriesColor.current

    SeriesToolbar(
        properties = SeriesToolbarProperties(
            title = ToolbarTitleProperties(
                if (selectedCount == 0) {
                    defaultTitle
                } else {
                    // With selectedCount 3, the resource's format argument receives 3, so the
                    // title reads as a count of three selected items.
                    stringResource(
                        R.string.locker_edit_selected_item_count_description,
                        selectedCount
                    )
                }
            ),
            navigation = ToolbarNavigationProperties(onClick = onExit),
            actions = listOf(
                ToolbarActionProperties {
                    // All items selected: offer to clear the selection instead of selecting all
                    if (selectedCount == totalCount) {
                        // The equality also holds for an empty list, where both counts are 0, so
                        // this clear-all label shows there too.
                        SeriesText(
                            stringResource(R.string.locker_edit_clear_all),
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .clickable(onClick = clearAllItems),
                            color = colors.p02
                        )
                    } else {
                        // Reached whenever the counts differ, for example 2 of 5 selected, and
                        // tapping it hands control back to the caller through selectAllItems.
                        SeriesText(
                            stringResource(R.string.edit_select_all),
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .clickable(onClick = selectAllItems),
                            color = colors.p02
                        )
                    }
                }
            )
        )
    )
}
