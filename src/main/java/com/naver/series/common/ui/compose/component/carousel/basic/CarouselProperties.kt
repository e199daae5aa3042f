/*
 * Works out how wide each carousel item should be from the screen's smallest width and the parent
 * width. A fixed side padding is removed from both edges, the remaining width is split by a span
 * count, and each item's share is capped at maximumWidth.
 */
package com.naver.series.common.ui.compose.component.carousel.basic

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.extension.kotlin.ceilToInt

class CarouselProperties(
  private val minimumSpanCount: Int = 2,
  private val maximumWidth: Dp = 148.dp,
  val endMoreItem: EndMoreItem? = null
) {
  /**
   * Neither this nor controller takes part in equals, hashCode or toString.
   */
  var spanCountOverride: Int? = null
  var controller: Controller? = null

  private fun availableWidth(
    smallestWidthDp: Dp,
    parentWidth: Dp
  ) = parentWidth - getHorizontalPadding(smallestWidthDp) * 2

  private fun calculateSpanCount(smallestWidthDp: Dp, parentWidth: Dp): Int {
    // Divides the available width by maximumWidth, converts the result with ceilToInt, then raises
    // it to minimumSpanCount if it is lower.
    val spanCount = (availableWidth(smallestWidthDp, parentWidth) / maximumWidth).ceilToInt().coerceAtLeast(minimumSpanCount)
    return spanCount
  }

  fun calculateItemWidth(smallestWidthDp: Dp, parentWidth: Dp): Dp {
    // Example: a smallest width of 360 dp and a parent of 360 dp leave 336 dp available. With
    // three spans, each item is 112 dp, which is under the 148 dp cap.
    return availableWidth(smallestWidthDp, parentWidth)
      .div(calculateSpanCount(smallestWidthDp, parentWidth))
      .value
      .coerceAtMost(maximumWidth.value)
      .dp
  }

  fun getHorizontalPadding(smallestWidthDp: Dp): Dp {
    // Below a smallest width of 600 dp the padding is 12 dp per side; otherwise it is 20 dp.
    return if (smallestWidthDp < 600.dp) {
      12.dp
    } else {
      20.dp
    }
  }

  interface Controller {
    fun scrollTo(index: Int)
    fun getItemCount(): Int
  }

  data class EndMoreItem(
    val onClick: () -> Unit
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CarouselProperties) return false

    if (minimumSpanCount != other.minimumSpanCount) return false
    if (maximumWidth != other.maximumWidth) return false
    if (endMoreItem != other.endMoreItem) return false

    return true
  }

  override fun hashCode(): Int {
    var result = minimumSpanCount.hashCode()
    result = 31 * result + maximumWidth.hashCode()
    result = 31 * result + (endMoreItem?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CarouselProperties(" +
      "minimumSpanCount=$minimumSpanCount, " +
      "maximumWidth=$maximumWidth, " +
      "endMoreItem=$endMoreItem" +
      ")"
  }
}
