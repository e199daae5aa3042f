/*
 * Shows a bottom sheet for picking the text-to-speech playback speed from a fixed list of thirteen
 * values, with each row drawn by SpeedItemContent. The current speed seeds the sheet's initial
 * selection, and rows are keyed by their numeric value. Only a confirmed, non-null choice reaches
 * onSpeedSelected, while the dismiss and log callbacks pass straight through.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.naver.series.common.ui.compose.component.bottomsheet.SelectionBottomSheet
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.feature.viewer.novel.R

@Composable
internal fun SpeedItemContent(title: String, selected: Boolean) {
    // The selected row is marked only by weight, bold against normal, while color and size stay
    // the same.
    Text(title, color = localSeriesColor.current.t01, fontSize = 16.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
}

/**
 * The sheet color is null under the light palette and transparent under any other. Labels come
 * from the float's text form, so 1.2f shows as "1.2x" and 1f shows as "1.0x".
 */
@Composable
fun TTSSpeedSelectionBottomSheet(selectedSpeed: NovelViewerTTSSpeed, onSpeedSelected: (NovelViewerTTSSpeed?) -> Unit, onDismissRequest: () -> Unit, onClickClientLogEvent: (NovelViewerTTSSpeed?) -> Unit) {
    // Available playback speeds, from 0.6x to 3.0x in 0.2 steps
    SelectionBottomSheet(title = stringResource(R.string.novel_viewer_tts_speed_setting_title), items = listOf(NovelViewerTTSSpeed(0.6f), NovelViewerTTSSpeed(0.8f), NovelViewerTTSSpeed(1f), NovelViewerTTSSpeed(1.2f), NovelViewerTTSSpeed(1.4f), NovelViewerTTSSpeed(1.6f), NovelViewerTTSSpeed(1.8f), NovelViewerTTSSpeed(2f), NovelViewerTTSSpeed(2.2f), NovelViewerTTSSpeed(2.4f), NovelViewerTTSSpeed(2.6f), NovelViewerTTSSpeed(2.8f), NovelViewerTTSSpeed(3f)), initialValue = selectedSpeed, itemKey = { it.value }, sheetColor = if (localSeriesColor.current == SeriesColor.Light) null else Color.Transparent, onDismissRequest = onDismissRequest, onClickClientLogEvent = onClickClientLogEvent, itemContent = { item: NovelViewerTTSSpeed, isSelected: Boolean ->
            SpeedItemContent("${item.value}x", isSelected)
        }, onConfirmClick = { selectedSpeed: NovelViewerTTSSpeed? ->
            if (selectedSpeed != null) {
                // A null confirmation is dropped, so onSpeedSelected never receives null even
                // though its parameter type allows it.
                onSpeedSelected(selectedSpeed)
            }
        })
}
