/*
 * Holds fixed composable lambdas that draw the TTS bottom bar with sample state, one bare and one
 * inside a viewer theme. Each is a val on an object, so it is built once when the object is first
 * used and the same instance is handed out on every later access.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

object ComposableSingletonsTTSBottomBarScreenKt {
  // Bottom bar filled with sample playback state
  public val `lambda-1`: @Composable () -> Unit = {
    TTSBottomBarScreen(
      properties = TTSModelProperties(
        progress = 50,
        isPlaying = true,
        selectedSpeed = NovelViewerTTSSpeed(1.5f),
        voiceDisplayName = "기본 음성"
      )
    )
  }

  /**
   * Passes lambda-1 as the theme content instead of building the bar again, so the same sample
   * state shows under the WHITE theme.
   */
  public val `lambda-2`: @Composable () -> Unit = {
    ViewerTheme(themeType = BindableViewerThemeType.WHITE,
        content = ComposableSingletonsTTSBottomBarScreenKt.`lambda-1`)
  }
}
