/*
 * Previews two SeriesTabRow instances stacked in a column: one with plain labels and one that
 * mixes icon tabs with a plain tab. Each row keeps its selected index in its own rememberSaveable
 * state. Its onSelectTab callback writes the tapped index back, so a tap recomposes that row with
 * the new selection.
 */
package com.naver.series.common.ui.compose.component.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.common.ui.R

/**
 * A private object that groups the preview function, keeping it out of the package's public
 * surface.
 */
private object TabRowPreview {
    @Preview(showBackground = true)
    @Composable
    fun renderTabRowPreview() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            var tabIndex by rememberSaveable { mutableIntStateOf(0) }
            val tabs1 = listOf(
                SeriesTabInfo(name = "Tab1"),
                SeriesTabInfo(name = "Tab2"),
                SeriesTabInfo(name = "Tab3"),
            )
            Text("기본 테스트")
            SeriesTabRow(
                tabInfos = tabs1,
                selectedTabIndex = tabIndex,
                onSelectTab = { index ->
                    tabIndex = index
                },
            )

            // Starts at 1, so the ic_new_dot tab (the bottom-aligned case) is selected and bold on
            // first render.
            var iconTabIndex by rememberSaveable { mutableIntStateOf(1) }
            val tabs2: List<SeriesTabInfo> = listOf(
                SeriesTabInfo(
                    name = "Tab1",
                    icon = R.drawable.ic_textbadge_up,
                ),
                SeriesTabInfo(
                    name = "Tab2",
                    icon = R.drawable.ic_new_dot,
                ),
                SeriesTabInfo(name = "Tab3"),
            )
            Text("아이콘 테스트")
            SeriesTabRow(
                tabInfos = tabs2,
                selectedTabIndex = iconTabIndex,
                onSelectTab = { index ->
                    iconTabIndex = index
                },
            )
        }
    }
}
