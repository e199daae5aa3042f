/*
 * Draws a 2 dp line under the selected tab, as wide as that tab's measured text and centered
 * within the tab's bounds. The width comes out of the packed size and is converted with
 * toLocalDensityDp. The color is rebuilt from its raw value. Width and left offset animate
 * together whenever the selection or measured width changes.
 */
package com.naver.series.common.ui.compose.component.tab

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.extension.toLocalDensityDp

/**
 * Shared by both animations so the width and offset move in step over 250 ms.
 */
private val indicatorSpec: AnimationSpec<Dp> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

@Composable
fun SeriesTabRowIndicator(
    currentTabPosition: TabPosition,
    tabSize: Long,
    color: ULong
) {

    // The upper 32 bits of the packed IntSize hold the measured width.
    val tabWidth = (tabSize shr 32).toInt().toLocalDensityDp()

    TabRowDefaults.Indicator(
        modifier = Modifier.composed {
            // Inside composed, so the two animated states are remembered across recompositions of
            // the modifier.
            val currentTabWidth = animateDpAsState(
                targetValue = tabWidth,
                animationSpec = indicatorSpec,
                label = "currentTabWidth"
            )
            // Centers the indicator inside the current tab.
            val indicatorOffset = animateDpAsState(
                targetValue = (currentTabPosition.left + currentTabPosition.right - tabWidth) / 2,
                animationSpec = indicatorSpec,
                label = "indicatorOffset"
            )
            // wrapContentSize(CenterStart) pins the line to the row's left edge, so the offset
            // counts from there. For example, a tab from 100 to 200 dp with 60 dp text gives (100
            // + 200 − 60) / 2 = 120 dp, so the line spans 120 to 180 dp.
            fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .offset { IntOffset(x = indicatorOffset.value.roundToPx(), y = 0) }
                .width(currentTabWidth.value)
        },
        height = 2.dp,
        color = Color(color)
    )
}
