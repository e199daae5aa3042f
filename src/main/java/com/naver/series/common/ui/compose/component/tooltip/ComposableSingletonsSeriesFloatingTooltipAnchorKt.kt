package com.naver.series.common.ui.compose.component.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText

/**
 * Both previews use the same tooltip text and label; only the visibility flag and padding differ.
 */
object ComposableSingletonsSeriesFloatingTooltipAnchorKt {

  // Anchor content of the preview with a visible tooltip
  val visiblePreviewAnchorLabel: @Composable () -> Unit = {
    SeriesText("AI 요약")
  }

  // Visible tooltip, padded at the bottom so the tooltip has room
  private val visiblePreview: @Composable () -> Unit = {
    Box(Modifier.padding(bottom = 100.dp)) {
      // True shows the tooltip; the empty onDismiss means dismissal changes nothing here.
      SeriesFloatingTooltipAnchor(
        "AI 기술로 작품을 분석해 요약하였으며, 일부 부정확한 내용이 포함될 수 있습니다.",
        true,
        onDismissRequest = {},
        anchorContent = visiblePreviewAnchorLabel
      )
    }
  }

  // Anchor content of the preview with a hidden tooltip
  val hiddenPreviewAnchorLabel: @Composable () -> Unit = {
    SeriesText("AI 요약")
  }

  /**
   * No bottom padding: with false the tooltip is hidden, so it needs no room.
   */
  private val hiddenPreview: @Composable () -> Unit = {
    SeriesFloatingTooltipAnchor(
      "AI 기술로 작품을 분석해 요약하였으며, 일부 부정확한 내용이 포함될 수 있습니다.",
      false,
      onDismissRequest = {},
      anchorContent = hiddenPreviewAnchorLabel
    )
  }
}
