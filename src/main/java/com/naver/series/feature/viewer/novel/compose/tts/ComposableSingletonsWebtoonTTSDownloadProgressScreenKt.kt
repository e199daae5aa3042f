/*
 * Keeps composable lambdas for the webtoon TTS download progress screen: the cancel button's
 * label, a sample screen with fixed sizes, and a wrapper that shows that sample under a viewer
 * theme.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.novel.R

/**
 * Has a RowScope receiver, so it can only be passed where a row-scoped slot is expected, such as a
 * button's content; the text colour is read from LocalSeriesColor at composition time.
 */
object ComposableSingletonsWebtoonTTSDownloadProgressScreenKt {
  // Label of the cancel button
  public val `lambda-1`: @Composable RowScope.() -> Unit = {
    SeriesText(
      text = stringResource(id = R.string.novel_viewer_webtoon_tts_download_cancel),
      color = LocalSeriesColor.current.t11,
      weight = FontWeight.a0.a()
    )
  }

  /**
   * The sizes are far apart: 50 of 123456789 is a fraction of about 0.0000004, so if shown as a
   * ratio the progress looks close to empty. The empty onCancel means cancelling does nothing
   * here.
   */
  public val `lambda-2`: @Composable () -> Unit = {
    DownloadProgressScreen(
      downloadedSize = 50,
      totalSize = 123456789L,
      onCancel = {  }
    )
  }

  /**
   * Reuses lambda-2 as content so the sample sizes are defined once and shown under DARK_GRAY.
   */
  public val `lambda-3`: @Composable () -> Unit = {
    ViewerTheme(themeType = BindableViewerThemeType.DARK_GRAY,
        content = ComposableSingletonsWebtoonTTSDownloadProgressScreenKt.`lambda-2`)
  }
}
