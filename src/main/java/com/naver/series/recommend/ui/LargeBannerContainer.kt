/*
 * Forces its width to exactly 60% of the width offered by the parent, passing the height spec
 * through unchanged.
 */
package com.naver.series.recommend.ui

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import timber.log.Timber

const val TOP_BANNER_LARGE_SIZE_RATIO = 0.6f
class LargeBannerContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec) * TOP_BANNER_LARGE_SIZE_RATIO

    Timber.tag("RECOMMEND").d("LargeBannerContainer measure width : $width")
    // Example: an offered width of 1080 px becomes 648 px, and toInt drops any fraction.
    super.onMeasure(MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
  }
}
