/*
 * Supplies the message body of the daily free stop dialog as a composable lambda that takes a
 * SeriesColor. It reads a string resource and converts it first to Spanned, then to an
 * AnnotatedString, before passing it to SeriesText. The text is drawn centered at full width with
 * BODY3 appearance.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.extension.android.toSpanned

/**
 * Composable lambda singletons for DailyFreeStopDialog; the message text of the stop dialog.
 */
internal object ComposableSingletonsDailyFreeStopDialog {
  /**
   * Setting maxLines to Int.MAX_VALUE lets the message wrap without truncation. The two chained
   * padding calls add 16dp on each side and 12dp above the text.
   */
  internal val stopDialogLambda: @Composable (SeriesColor) -> kotlin.Unit = { it: SeriesColor ->
    SeriesText(
              text = stringResource(R.string.contents_home_daily_free_stop_dialog_message).toSpanned().toAnnotatedString(),
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(horizontal = 16.dp)
                  .padding(top = 12.dp),
              maxLines = Int.MAX_VALUE,
              appearance = SeriesTextAppearance.BODY3,
              textAlign = TextAlign.Center
        )
  }
}
