/*
 * Renders one tab of a Material 3 tab row: seriesTab turns the optional icon id into a painter and
 * wraps seriesTabContent in a Tab of fixed height with the caller's content colors.
 * seriesTabContent lays out the label and an optional trailing icon in a Row, padding the start so
 * the label stays centered. seriesTabText draws the label in bold when the tab is selected. Each
 * text layout pass sends the measured label size back through onTextLayout, so the caller gets a
 * fresh measurement whenever the label or its weight changes.
 */
package com.naver.series.common.ui.compose.component.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toLocalDensityDp

/**
 * Gap between the label and the icon; it is also added to the balancing start padding, so both
 * sides stay equal.
 */
private val iconSpacing = 1.dp

@Composable
fun seriesTab(
    tabInfo: SeriesTabInfo,
    selected: Boolean,
    onClickTab: () -> Unit,
    height: Dp,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    onTextLayout: (IntSize) -> Unit,
) {
    // With no icon id there is no painter, which drops both the trailing image and the extra start
    // padding below.
    val iconPainter = tabInfo.icon?.let { painterResource(id = it) }
    Tab(
        selected = selected,
        onClick = onClickTab,
        modifier = Modifier.height(height),
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
    ) {
        seriesTabContent(
            info = tabInfo,
            painter = iconPainter,
            selected = selected,
            onTextLayout = onTextLayout,
        )
    }
}

@Composable
private fun seriesTabContent(
    info: SeriesTabInfo,
    painter: Painter?,
    selected: Boolean,
    onTextLayout: (IntSize) -> Unit,
) {
    val horizontalPaddingModifier = Modifier.padding(horizontal = 16.dp)
    // Extra start padding balances the trailing icon so the text stays centered
    val modifier = if (painter != null) {
        // The paddings chain, so start becomes 16.dp plus the icon width plus 1.dp. For an icon
        // that converts to 8.dp, start is 25.dp, which matches the right side: the 1.dp gap, the
        // 8.dp icon and the 16.dp end.
        horizontalPaddingModifier.padding(start = painter.intrinsicSize.width.toLocalDensityDp() + iconSpacing)
    } else {
        horizontalPaddingModifier
    }
    // Only the ic_new_dot icon aligns to the bottom of the row; every other case, including no
    // icon, is centered vertically.
    val verticalAlignment = if (info.icon == R.drawable.ic_new_dot) {
        Alignment.Bottom
    } else {
        Alignment.CenterVertically
    }
    Row(
        modifier = modifier,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = Arrangement.Start,
    ) {
        seriesTabText(
            text = info.name,
            selected = selected,
            onTextLayout = onTextLayout,
        )
        painter?.let {
            SeriesImage(
                painter = it,
                modifier = Modifier.padding(start = iconSpacing),
                contentDescription = info.iconContentDescription,
            )
        }
    }
}

@Composable
private fun seriesTabText(
    text: String,
    selected: Boolean,
    onTextLayout: (IntSize) -> Unit,
) {
    Text(
        text = text,
        fontSize = SeriesTextAppearance.BODY2.fontSize,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        onTextLayout = { layoutResult ->
            onTextLayout(layoutResult.size)
        },
    )
}
