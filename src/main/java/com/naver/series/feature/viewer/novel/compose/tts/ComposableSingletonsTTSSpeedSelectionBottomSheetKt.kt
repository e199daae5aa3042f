/*
 * Keeps composable lambdas for the TTS speed sheet: a row renderer that turns a speed and its
 * selected flag into an item, and two sample sheets, each paired with a themed wrapper. Each
 * wrapper passes its bare sample lambda in as content, so the themed lambdas hold no sheet
 * arguments of their own.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

object ComposableSingletonsTTSSpeedSelectionBottomSheetKt {
  /**
   * The text comes from speed.label, so the row shows whatever the speed model formats; the
   * Boolean is passed straight through as selected.
   */
  public val `lambda-1`: @Composable (NovelViewerTTSSpeed, Boolean) -> Unit = { speed, isSelected ->
    SpeedItemContent(
      speedLabel = speed.label,
      selected = isSelected
    )
  }

  /**
   * Sample sheet with speed 1.0 selected and empty callbacks, so picking, dismissing or confirming
   * changes nothing.
   */
  public val `lambda-2`: @Composable () -> Unit = {
    TTSSpeedSelectionBottomSheet(
      selectedSpeed = NovelViewerTTSSpeed(1.0f),
      onSpeedSelected = {  },
      onDismissRequest = {  },
      onConfirm = {  }
    )
  }

  public val `lambda-3`: @Composable () -> Unit = {
    ViewerTheme(themeType = BindableViewerThemeType.LIGHT_GRAY,
        content = ComposableSingletonsTTSSpeedSelectionBottomSheetKt.`lambda-2`)
  }

  /**
   * Same arguments as lambda-2, kept as its own instance so the DARK_GREEN wrapper below has
   * separate content.
   */
  public val `lambda-4`: @Composable () -> Unit = {
    TTSSpeedSelectionBottomSheet(
      selectedSpeed = NovelViewerTTSSpeed(1.0f),
      onSpeedSelected = {  },
      onDismissRequest = {  },
      onConfirm = {  }
    )
  }

  public val `lambda-5`: @Composable () -> Unit = {
    ViewerTheme(themeType = BindableViewerThemeType.DARK_GREEN,
        content = ComposableSingletonsTTSSpeedSelectionBottomSheetKt.`lambda-4`)
  }
}
