/*
 * Holds one composable lambda that draws the close icon of the TTS download popup, taking both the
 * image and its content description from resources so the icon is announced by accessibility
 * services.
 */
package com.naver.series.feature.viewer.novel.compose.tts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.naver.series.feature.viewer.novel.R

object ComposableSingletonsWebtoonTTSDownloadDialogKt {
  // Close icon of the download popup
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.x36_close),
      contentDescription = stringResource(
        id = R.string.novel_viewer_tts_download_popup_close_content_description
      )
    )
  }
}
