/*
 * Keeps composable lambdas for the TTS voice sheet: a row renderer for a single voice and two
 * sample sheets, each shown through a wrapper that applies a viewer theme. Both sample sheets
 * build the same five-voice list, mixing downloaded WebtoonVoice entries with SystemVoice entries,
 * so both subtypes appear in one list. The wrappers only choose the theme and reuse the bare
 * sample lambda as content, so the sheet arguments live in the sample lambdas alone.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

object ComposableSingletonsTTSVoiceSelectionBottomSheetKt {
  /**
   * Hands the voice and its selected flag straight to VoiceItemContent, which decides how the row
   * looks.
   */
  public val `lambda-1`: @Composable (NovelViewerTTSVoice, Boolean) -> Unit = { voice, isSelected ->
    VoiceItemContent(voice = voice, isSelected = isSelected)
  }

  /**
   * Because the selected voice is the very object placed in the list, it matches its entry whether
   * the sheet compares by reference or by equals. The two SystemVoice entries have empty
   * descriptions while the WebtoonVoice entries all have text, so the list covers both cases. All
   * three callbacks are empty, so tapping a voice, dismissing or logging leaves the selection
   * unchanged.
   */
  public val `lambda-2`: @Composable () -> Unit = {
    // The selected voice is the same instance as the third list entry
    val selectedVoice = NovelViewerTTSVoice.WebtoonVoice(
      engine = "com.naver.series.tts",
      key = "geonil",
      displayName = "건일",
      description = "깔끔하고 명확한",
      isDownloaded = true
    )
    TTSVoiceSelectionBottomSheet(
      voice = selectedVoice,
      selectableVoices = listOf<NovelViewerTTSVoice>(NovelViewerTTSVoice.WebtoonVoice(
        engine = "com.naver.series.tts",
        key = "jiyu",
        displayName = "지유",
        description = "맑고 또랑또랑한",
        isDownloaded = true
      ), NovelViewerTTSVoice.WebtoonVoice(
        engine = "com.naver.series.tts",
        key = "eden",
        displayName = "이든",
        description = "중저음이 매력적인",
        isDownloaded = true
      ), selectedVoice, NovelViewerTTSVoice.SystemVoice(
        engine = "com.google.android.tts",
        key = "minsu",
        displayName = "민수",
        description = ""
      ), NovelViewerTTSVoice.SystemVoice(
        engine = "com.google.android.tts",
        key = "yuna",
        displayName = "유나",
        description = ""
      )),
      onVoiceSelected = {  },
      onDismissRequest = {  },
      onClickClientLogEvent = {  }
    )
  }

  /**
   * Wraps lambda-2 in the LIGHT_GRAY theme without copying its voice list.
   */
  public val `lambda-3`: @Composable () -> Unit = {
    ViewerTheme(themeType = BindableViewerThemeType.LIGHT_GRAY,
        content = ComposableSingletonsTTSVoiceSelectionBottomSheetKt.`lambda-2`)
  }

  /**
   * A copy of lambda-2's body; a change to the sample voices has to be made in both lambdas to
   * keep the two themed versions showing the same data.
   */
  public val `lambda-4`: @Composable () -> Unit = {
    // The selected voice is the same instance as the third list entry
    val selectedVoice = NovelViewerTTSVoice.WebtoonVoice(
      engine = "com.naver.series.tts",
      key = "geonil",
      displayName = "건일",
      description = "깔끔하고 명확한",
      isDownloaded = true
    )
    TTSVoiceSelectionBottomSheet(
      voice = selectedVoice,
      selectableVoices = listOf<NovelViewerTTSVoice>(NovelViewerTTSVoice.WebtoonVoice(
        engine = "com.naver.series.tts",
        key = "jiyu",
        displayName = "지유",
        description = "맑고 또랑또랑한",
        isDownloaded = true
      ), NovelViewerTTSVoice.WebtoonVoice(
        engine = "com.naver.series.tts",
        key = "eden",
        displayName = "이든",
        description = "중저음이 매력적인",
        isDownloaded = true
      ), selectedVoice, NovelViewerTTSVoice.SystemVoice(
        engine = "com.google.android.tts",
        key = "minsu",
        displayName = "민수",
        description = ""
      ), NovelViewerTTSVoice.SystemVoice(
        engine = "com.google.android.tts",
        key = "yuna",
        displayName = "유나",
        description = ""
      )),
      onVoiceSelected = {  },
      onDismissRequest = {  },
      onClickClientLogEvent = {  }
    )
  }

  /**
   * Wraps lambda-4 in the DARK_GRAY theme, giving the second themed version of the same sheet.
   */
  public val `lambda-5`: @Composable () -> Unit = {
    ViewerTheme(themeType = BindableViewerThemeType.DARK_GRAY,
        content = ComposableSingletonsTTSVoiceSelectionBottomSheetKt.`lambda-4`)
  }
}
