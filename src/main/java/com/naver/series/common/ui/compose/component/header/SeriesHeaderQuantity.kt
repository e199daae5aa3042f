/*
 * Lays out a sub-header row: a count caption, then a sort dropdown that appears only when sort is
 * non-null. The dropdown gets its label, options, expanded state and callbacks from the sort
 * object. Semantics traversal indices 0f and 1f make accessibility services read the count before
 * the dropdown. The dropdown reports the chosen option by index, and that index is turned back
 * into the option before sort.onSelect is called.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * sub header qc: 12개 + (optional) 정렬|정렬기준 dropdown.
 */
@Composable
fun SeriesHeaderQuantity(
    countText: String,
    sort: SeriesHeaderControl.Sort?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // count text is read before the sort control
        Box(
            modifier = Modifier.semantics(mergeDescendants = true) { traversalIndex = 0f },
        ) {
            // The count always uses the t04 color, whatever the sort state.
            SeriesText(
                text = countText,
                color = LocalSeriesColor.current.t04,
                appearance = SeriesTextAppearance.CAPTION1,
            )
        }

        // With a null sort, the spacer and the dropdown are both left out, so the row shows only
        // the count.
        if (sort != null) {
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier.semantics { traversalIndex = 1f },
            ) {
                SeriesHeaderDropdown(
                    selectedLabel = sort.selectedLabel,
                    options = sort.options,
                    expanded = sort.expanded,
                    onExpandedChange = sort.onExpandedChange,
                    onSelect = { sort.onSelect(sort.options[it]) },
                )
            }
        }
    }
}
