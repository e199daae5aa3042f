/*
 * Holds one composable lambda that draws an empty Spacer 30 dp high.
 */
package com.naver.series.common.ui.compose.component.carousel.basic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Spacer placed between carousel items.
 */
internal object ComposableSingletonsSeriesBasicCarouselProperties {
  /**
   * Created once with the object and shared by every reader.
   */
  internal val spacerLambda: @Composable () -> Unit = {
    Spacer(modifier = Modifier.height(30.dp))
  }
}
