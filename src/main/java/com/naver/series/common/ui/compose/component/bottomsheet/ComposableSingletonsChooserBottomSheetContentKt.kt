/*
 * Shows two design-time previews of ChooserBottomSheetContent inside SeriesTheme on a tinted
 * background. The first keeps the default buttons, and the second sets hasNegativeButton to false.
 * Both pass Unit as the initial value and a 40 dp spacer, and ignore the content lambda's two
 * arguments.
 */
package com.naver.series.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme

@Preview
@Composable
private fun ChooserBottomSheetContentPreview() {
  SeriesTheme {
    // Reads b09 from LocalSeriesColor inside SeriesTheme, so the background follows the theme's
    // colors.
    Box(modifier = Modifier.background(LocalSeriesColor.current.b09)) {
      ChooserBottomSheetContent(
        initialValue = Unit,
        onNegativeClick = {},
        onPositiveClick = {},
        spacerHeight = 40.dp,
      ) { _, _ ->
        SeriesText(text = "카테고리", appearance = SeriesTextAppearance.BODY1)
      }
    }
  }
}

@Preview
@Composable
private fun ChooserBottomSheetContentWithoutConfirmPreview() {
  // Differs from the first preview only in dropping the negative button and its callback.
  SeriesTheme {
    Box(modifier = Modifier.background(LocalSeriesColor.current.b09)) {
      // Same content with only the positive button.
      ChooserBottomSheetContent(
        initialValue = Unit,
        hasNegativeButton = false,
        onPositiveClick = {},
        spacerHeight = 40.dp,
      ) { _, _ ->
        SeriesText(text = "카테고리", appearance = SeriesTextAppearance.BODY1)
      }
    }
  }
}
