/*
 * Presents the selectable TTS voices in a shared selection bottom sheet, with the current voice
 * preselected. Confirming a non-null choice passes it to onVoiceSelected, and tapping an item
 * sends it to the log callback. VoiceItemContent draws each row: an AI icon for webtoon voices,
 * the name with an optional description, and a download icon for webtoon voices not yet
 * downloaded. The selected row's text is bold.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.naver.series.common.ui.compose.component.bottomsheet.SelectionBottomSheet
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.feature.viewer.novel.R

@Composable
fun TTSVoiceSelectionBottomSheet(
    voice: NovelViewerTTSVoice?,
    selectableVoices: List<NovelViewerTTSVoice>,
    onVoiceSelected: (NovelViewerTTSVoice) -> Unit,
    onDismissRequest: () -> Unit,
    onClickClientLogEvent: (NovelViewerTTSVoice) -> Unit,
) {
    SelectionBottomSheet(
        title = stringResource(R.string.novel_viewer_tts_voice_setting_title),
        items = selectableVoices,
        initialValue = voice,
        onDismissRequest = onDismissRequest,
        onClickClientLogEvent = { item -> item?.let(onClickClientLogEvent) },
        onConfirmClick = { item ->
            val voice = item ?: return@SelectionBottomSheet
            onVoiceSelected(voice)
        },
        itemKey = { "${it.engine}:${it.key}" },
        itemContent = { voice, isSelected ->
            VoiceItemContent(voice, isSelected)
        },
        sheetColor = if (LocalSeriesColor.current == SeriesColor.Light) null else Color.Transparent,
    )
}

@Composable
internal fun VoiceItemContent(voice: NovelViewerTTSVoice, isSelected: Boolean) {
    // Only webtoon voices get the AI icon before the name.
    val isAIAvatarVisible = voice is NovelViewerTTSVoice.WebtoonVoice
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (isAIAvatarVisible) {
            Icon(
                painter = painterResource(R.drawable.ic_ai_voice),
                contentDescription = "AI",
                tint = Color.Unspecified,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // A voice with displayName "A" and description "B" shows "A - B", while an empty
        // description shows just "A".
        Text(
            text = if (voice.description.isNotEmpty()) {
                "${voice.displayName} - ${voice.description}"
            } else {
                voice.displayName
            },
            color = LocalSeriesColor.current.t01,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
        // The type check smart-casts voice, so isDownloaded is readable here; the download icon
        // appears only for webtoon voices that are not downloaded.
        if (voice is NovelViewerTTSVoice.WebtoonVoice && !voice.isDownloaded) {
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.ic_download),
                contentDescription = "다운로드 필요",
                tint = Color.Unspecified,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
