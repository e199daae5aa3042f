/*
 * Computes a grid span count from the current window width so that no item is wider than
 * itemMaxWidth, never going below the minimum from default_grid_minimum_span_count. The margin and
 * divider are returned unchanged next to the count.
 */
package com.naver.series.core.ui.recyclerview

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator
import com.naver.series.core.ui.R
import kotlin.math.ceil

class GridLayoutCalculator {

  companion object {
    fun getLayoutInfo(
      activity: Activity,
      outerMargin: Int,
      dividerSize: Int,
      itemMaxWidth: Int,
    ): LayoutInfo {
      val metrics = WindowMetricsCalculator.getOrCreate()
        .computeCurrentWindowMetrics(activity)
      val windowWidth = metrics.bounds.width()
      // Spans = ceil((width − 2·margin + divider) / (max + divider)); e.g. 1080, 16, 8, 300 gives
      // 1056 / 308 ≈ 3.43, so 4 spans.
      return ((windowWidth - outerMargin * 2).toFloat() + dividerSize)
        .div(itemMaxWidth + dividerSize)
        .let { ceil(it) }
        .toInt()
        .coerceAtLeast(activity.resources.getInteger(R.integer.default_grid_minimum_span_count))
        .let { spanCount -> LayoutInfo(spanCount = spanCount, outerMargin, dividerSize) }
    }
  }

  data class LayoutInfo(
    val spanCount: Int,
    val outerMargin: Int,
    val dividerSize: Int
  )
}
