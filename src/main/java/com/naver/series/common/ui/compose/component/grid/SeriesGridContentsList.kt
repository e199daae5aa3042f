/*
 * Lays out items in a fixed-column lazy grid under an optional header, capping the grid's height
 * with a value measured from the items. Each item's size callback writes item height times row
 * count into remembered state, which feeds heightIn on the next recomposition.
 */
package com.naver.series.common.ui.compose.component.grid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.extension.legacyGetCommonSpanCount
import com.naver.series.extension.kotlin.ceilToInt

@Composable
fun SeriesGridContentsList(
    modifier: Modifier = Modifier,
    properties: SeriesGridContentsListProperties
) {
    // Starts at 0.dp, so the grid is capped at zero height until a measurement arrives.
    var spacing by remember { mutableStateOf(0.dp) }
    val columnCount = legacyGetCommonSpanCount()

    Column(modifier = Modifier.fillMaxWidth().then(modifier)) {
        if (properties.headerState != null) {
            SeriesHeader(state = properties.headerState, contentPadding = PaddingValues(start = 4.dp))
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            modifier = Modifier.fillMaxWidth().heightIn(0.dp, spacing)
        ) {
            // Every item writes the same state, so the last item measured sets the cap. For
            // example, 7 items in 3 columns give 2.33, which ceilToInt makes 3 rows, and a height
            // of 200 yields 600.
            items(properties.itemCount) { index ->
                SeriesContents(
                    modifier = Modifier
                        .padding(start = 4.dp, end = 4.dp, bottom = 18.dp)
                        .onSizeChanged {
                            // item height times the number of rows
                            spacing = (it.height * (properties.itemCount.toFloat() / columnCount).ceilToInt()).dp
                        },
                    item = properties.getItem(index)
                )
            }
        }
    }
}
