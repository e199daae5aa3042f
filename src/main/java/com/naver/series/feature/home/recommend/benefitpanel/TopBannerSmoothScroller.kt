/*
 * A smooth scroller whose speed is fixed in time per inch, whatever the screen density.
 */
package com.naver.series.feature.home.recommend.benefitpanel

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TopBannerSmoothScroller(context: Context): LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // This is 100 ms per inch; at 400 dpi it gives 0.25 ms per pixel.
        return (100f / displayMetrics.densityDpi)
    }
}
