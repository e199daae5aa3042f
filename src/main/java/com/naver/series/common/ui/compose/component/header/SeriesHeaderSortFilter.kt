/*
 * Builds a compact dropdown trigger from the current label and a tinted 12dp arrow, then passes it
 * to SeriesTextDropDown along with the option labels. The open state lives with the caller, not
 * here. This composable only forwards expanded and onExpandedChange, so the caller must store the
 * new value for the menu to open or close. A selection comes back as the chosen option's position
 * in options.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.SeriesTextDropDown
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * selectedLabel is shown exactly as given and is never looked up in options. Each option's index
 * is sent through SeriesTextDropDown as a string and parsed back with toInt before onSelect is
 * called, so the caller maps that position back to its own value.
 */
@Composable
fun SeriesHeaderDropdown(
    selectedLabel: String,
    options: List<String>,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onExpandedChange: (Boolean) -> Unit,
    onSelect: (Int) -> Unit,
) {
    // The colors are read from the LocalSeriesColor composition local, so the trigger follows
    // whatever palette is provided at this point in the tree.
    val colors = LocalSeriesColor.current
    // itemList holds the indices of options, so picking "B" from ["A", "B", "C"] reports 1, and
    // repeated labels stay distinguishable.
    SeriesTextDropDown(
        modifier = modifier,
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        selectedItem = {
            Row(
                modifier = Modifier.clickable(
                    role = Role.Button,
                    onClick = { onExpandedChange(!expanded) }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Label and arrow share the t04 color, so the trigger looks like one control.
                // Tapping it flips expanded.
                SeriesText(
                    text = selectedLabel,
                    color = colors.t04,
                    appearance = SeriesTextAppearance.CAPTION1,
                )
                // A fixed 4dp gap and 12dp icon keep the trigger's size the same no matter which
                // label is shown.
                Spacer(modifier = Modifier.width(4.dp))
                SeriesSvgImage(
                    modifier = Modifier.size(12.dp),
                    resId = R.drawable.ic_arrow_filled_open_12,
                    colorFilter = ColorFilter.tint(colors.t04)
                )
            }
        },
        textList = options,
        itemList = options.indices.map { it.toString() },
        onClickItem = { onSelect(it.toInt()) }
    )
}
