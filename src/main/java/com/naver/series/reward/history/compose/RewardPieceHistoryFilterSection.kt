/*
 * Renders a dropdown for choosing a reward piece history filter. The anchor shows the selected
 * filter's localized name with an arrow, and the menu lists every filter type. The composable
 * keeps only the open or closed state. The caller owns the selection: it receives the picked type
 * through onSelectFilter and passes it back as selectedFilter.
 */
package com.naver.series.reward.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesTextDropDown
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.reward.history.RewardPieceHistoryFilterType
import com.naver.series.resource.R

/**
 * The selected filter never changes here, so the anchor text updates only when the caller
 * recomposes with the new value.
 */
@Composable
fun RewardCookieHistoryFilterSection(
    selectedFilter: RewardPieceHistoryFilterType,
    onSelectFilter: (RewardPieceHistoryFilterType) -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    // Menu visibility starts closed and survives recomposition. The anchor click toggles it, the
    // dropdown's callback sets it, and picking an item closes it.
    var expanded by remember { mutableStateOf(false) }
    // Labels and keys are both mapped from this one ordered list, so index i in each refers to the
    // same constant. Each key is the constant's name, which valueOf turns back into the enum on
    // click.
    val entries = RewardPieceHistoryFilterType.entries

    SeriesTextDropDown(
        Modifier
            .background(seriesColor.b09)
            .padding(start = 16.dp, top = 12.dp, bottom = 8.dp),
        expanded,
        { expanded = it },
        {
            // Anchor: the selected filter's name with an arrow; tapping toggles the menu.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { expanded = !expanded },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SeriesText(
                    stringResource(selectedFilter.displayTextRes),
                    color = seriesColor.t03,
                    appearance = SeriesTextAppearance.CAPTION2,
                )
                Spacer(Modifier.width(4.dp))
                SeriesSvgImage(
                    Modifier
                        .size(12.dp)
                        .padding(bottom = 2.dp),
                    R.drawable.ic_arrow_filled_open_12,
                    ColorFilter.tint(seriesColor.t04),
                )
            }
        },
        entries.map { LocalContext.current.getString(it.displayTextRes) },
        entries.map { it.name },
        SeriesTextAppearance.CAPTION2,
        onClickItem = { selected ->
            onSelectFilter(RewardPieceHistoryFilterType.valueOf(selected))
            expanded = false
        },
    )
}
