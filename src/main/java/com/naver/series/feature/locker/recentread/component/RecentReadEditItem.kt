/*
 * Draws one recently read entry in edit mode: a checkbox on the left and the continue-viewing card
 * filling the rest of the row. The whole row is one click target. The caller owns the selection:
 * the row shows the selected flag it is given and reports taps only through selectItem.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.continueviewing.SeriesContinueViewingCardContent
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

@Composable
fun RecentReadEditItem(
    recentRead: RecentReadUiState,
    getCurrentTime: () -> Long,
    selected: Boolean,
    selectItem: () -> Unit
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, and heightIn
    // keeps it at least ItemHeight. Clipping before clickable keeps the touch feedback inside the
    // rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .heightIn(min = ItemHeight)
            .clip(RoundedCornerShape(4.dp))
            .clickable { selectItem.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        EditCheckBox(selected)

        // weight(1f) gives the card all the width left after the padded checkbox.
        SeriesContinueViewingCardContent(
            properties = recentRead.toContinueViewingCardProperties(withLanding = false),
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(4.dp))
                .background(LocalSeriesColor.current.b12),
            nowMillis = getCurrentTime
        )
    }
}

@Composable
private fun EditCheckBox(selected: Boolean) {
    // Only checked is passed to SeriesCheckBox, so toggling comes from the row's click.
    Box(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        SeriesCheckBox(checked = selected)
    }
}
