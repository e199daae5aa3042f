/*
 * Draws a 48dp rounded confirm button whose colors and tap handling both follow the enabled flag.
 * It reads the palette from the theme's composition local, picks the text and background colors,
 * then centers a bold label inside a clipped, clickable box.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun DestinyBottomSheetConfirmButton(
  modifier: Modifier = Modifier,
  text: String,
  enabled: Boolean,
  onClick: () -> Unit
) {
  // Read from the composition local, so the colors follow whatever palette the surrounding theme
  // provides.
  val seriesColor = LocalSeriesColor.current
  val textColor = when (enabled) {
    true -> seriesColor.t01
    false -> seriesColor.t12
  }
  val backgroundColor = when (enabled) {
    true -> seriesColor.p03
    false -> seriesColor.b08
  }
  // Clip comes before background and clickable, so the fill and press feedback stay inside the 4dp
  // corners. When enabled is false, clickable ignores taps and onClick is never called.
  Box(
    modifier = modifier
      .clip(RoundedCornerShape(4.dp))
      .background(backgroundColor)
      .height(48.dp)
      .clickable(
        enabled = enabled,
        onClick = { onClick() }
      ),
    contentAlignment = Alignment.Center
  ) {
    Row(
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      SeriesText(
        text = text,
        color = textColor,
        appearance = SeriesTextAppearance.BODY2,
        weight = FontWeight.Bold
      )
    }
  }
}
