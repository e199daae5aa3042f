/*
 * Shows a sample screen for the large-screen layout defaults: a header reports the current screen
 * width and the capped item width, and a lazy list beneath it lays out 100 fixed-height gray rows.
 * The container and item modifiers from SeriesLargeScreenDefaults are applied to the list and to
 * every row and divider, so their layout can be checked against the reported widths.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

object ComposableSingletonsSeriesLargeScreenDefaults {
    /**
     * 화면 너비와 아이템 최대 너비를 표시하고 그 아래에 100개 항목의 목록을 보여줍니다.
     */
    private val listLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
            // The resource width is capped by the screen width, so with a 600dp resource a 360dp
            // screen reports 360dp, while a wider screen reports the resource value.
            val maxWidth = dimensionResource(id = R.dimen.body_area_max_width).coerceAtMost(screenWidthDp)
            Text(
                text = "화면 너비: $screenWidthDp\n아이템 최대 너비: $maxWidth",
                fontSize = SeriesTextAppearance.H1.fontSize
            )
            // Both modifiers are built once here, outside the items block, and the item modifier
            // is reused for every row and every divider.
            val itemModifier = SeriesLargeScreenDefaults.itemModifier()
            val containerModifier = SeriesLargeScreenDefaults.containerModifier()
            LazyColumn(
                modifier = containerModifier,
                horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart
            ) {
                // Each index from 0 to 99 gives a 100.dp row labelled with that index, followed by
                // a divider.
                items(100) {
                    Row(
                        modifier = itemModifier
                            .height(100.dp)
                            .background(Color.Gray),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = it.toString(),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }
                    Divider(
                        modifier = itemModifier
                    )
                }
            }
        }
    }
}
