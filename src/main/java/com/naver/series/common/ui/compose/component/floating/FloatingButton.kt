package com.naver.series.common.ui.compose.component.floating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

private val ButtonSize = 40.dp
private val ButtonRadius = 30.dp
private val ButtonHorizontalPadding = 16.dp

/**
 * The single-action counterpart of [FloatingToggle]: one pill, on the same container as the
 * toggle, showing the label followed by the description. The whole pill takes the click.
 */
@Composable
fun FloatingButton(
  label: String,
  description: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val colors = LocalSeriesColor.current
  Surface(
    modifier = modifier.height(ButtonSize),
    shape = RoundedCornerShape(ButtonRadius),
    color = colors.b19,
    tonalElevation = 0.dp,
    shadowElevation = 4.dp,
  ) {
    Row(
      modifier = Modifier
        .fillMaxHeight()
        .clickable(role = Role.Button, onClick = onClick)
        .padding(horizontal = ButtonHorizontalPadding),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      SeriesText(
        text = label,
        appearance = SeriesTextAppearance.TITLE_13_500,
        color = colors.b01,
      )
      SeriesText(
        text = description,
        appearance = SeriesTextAppearance.TITLE_13_500,
        color = colors.b01,
      )
    }
  }
}

/**
 * Bottom space a scrolling list keeps below its last item, so a [FloatingButton] or
 * [FloatingToggle] placed over the list bottom never covers it.
 */
val floatingButtonBottomSpace = 80.dp
