/*
 * Draws a material3 tab row from the given tab infos, with a selection indicator sized to the
 * selected tab's measured text. Each tab reports its text layout size through onTextLayout into a
 * shared state list. The indicator reads the entry for the selected index and passes it to
 * SeriesTabRowIndicator. Selection is hoisted: a click only calls onSelectTab with the tab's
 * index, and the caller must pass the new selectedTabIndex back in.
 */
package com.naver.series.common.ui.compose.component.tab

import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * Default height for each tab, used when the caller gives none.
 */
val tabHeight = 40.dp

@Composable
fun SeriesTabRow(
    tabInfos: List<SeriesTabInfo>,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    onSelectTab: (Int) -> Unit,
    height: Dp = tabHeight,
    containerColor: Color = LocalSeriesColor.current.p01,
    contentColor: Color = LocalSeriesColor.current.p01,
    divider: @Composable () -> Unit = {},
    selectedColor: Color = LocalSeriesColor.current.p02,
    unselectedColor: Color = LocalSeriesColor.current.p02.copy(alpha = 0.55f)
) {
    // Keyed on the tab count, so the list is rebuilt with one zero size per tab whenever the count
    // changes. Until a tab reports its layout, its width stays 0 and the indicator has zero width.
    val tabWidths = remember(tabInfos.size) {
        mutableStateListOf<IntSize>().apply {
            repeat(tabInfos.size) { add(IntSize(0, 0)) }
        }
    }

    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = { tabPositions ->
            if (selectedTabIndex < tabPositions.size) {
                // Sends the size as its packed Long, whose upper 32 bits carry the width, and the
                // color as its raw ULong.
                SeriesTabRowIndicator(
                    currentTabPosition = tabPositions[selectedTabIndex],
                    tabSize = tabWidths[selectedTabIndex].packedValue,
                    color = selectedColor.value
                )
            }
        },
        divider = divider
    ) {
        // Each tab writes its layout size at its own index in the snapshot state list. That write
        // recomposes the indicator with the new width.
        tabInfos.forEachIndexed { index, seriesTabInfo ->
            seriesTab(
                tabInfo = seriesTabInfo,
                selected = index == selectedTabIndex,
                onClickTab = { onSelectTab(index) },
                height = height,
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
                onTextLayout = {
                   tabWidths[index] = it
                }
            )
        }
    }
}
