/*
 * Draws a right-aligned sort selector: a caption label with a tinted arrow opens a drop-down that
 * lists every option and reports the picked option to the caller. The open/closed state lives only
 * inside this composable. The caller owns the selected option, so the label changes only after the
 * caller passes a new selected value back.
 */
package com.naver.series.feature.bridge.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesTextDropDown
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.bridge.BridgeSortingOption
import com.naver.series.feature.bridge.R

@Composable
internal fun SortingMenu(
    options: List<BridgeSortingOption>,
    selected: BridgeSortingOption,
    onSelect: (BridgeSortingOption) -> Unit
) {
    // Kept across recompositions. The drop-down's own change callback writes it, and a tap on the
    // label toggles it.
    var expanded by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Takes all leftover width in the full-width row, which pushes the drop-down to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // Labels and keys come from the same options list in the same order, so entry i in
        // textList matches entry i in itemList. A clicked key is mapped back with first, which
        // picks the earliest option with that name and throws if none matches.
        SeriesTextDropDown(
            expanded = expanded,
            onExpandedChange = { expanded = it },
            selectedItem = {
                val t04 = LocalSeriesColor.current.t04
                Row(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 32.dp)
                        .clickable { expanded = !expanded }
                        .offset(y = (-5).dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Shows the option the caller passed in, not the last one clicked.
                    SeriesText(
                        text = stringResource(selected.labelResId),
                        color = t04,
                        appearance = SeriesTextAppearance.CAPTION1
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    SeriesSvgImage(
                        modifier = Modifier.size(12.dp),
                        resId = R.drawable.ic_arrow_filled_open_12,
                        colorFilter = ColorFilter.tint(t04)
                    )
                }
            },
            textList = options.map { stringResource(it.labelResId) },
            itemList = options.map { it.name },
            onClickItem = { name -> onSelect(options.first { it.name == name }) }
        )
    }
}
