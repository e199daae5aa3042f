/*
 * Horizontal, non-reversed linear layout whose programmatic smooth scrolls run at a fixed pace on
 * phones, while tablets keep the default scroller.
 */
package com.naver.series.recommend.viewholder.top

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.extension.isTablet

class TopBannerLayoutManager(val context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val speedFactor: Float = 100f // 배너 이동 속도 조절, 클수록 느림

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        if (context.isTablet()) {
            super.smoothScrollToPosition(recyclerView, state, position)
        } else {
            val scroller = object : LinearSmoothScroller(recyclerView.context) {
                // Time per pixel is 100 / densityDpi ms, which is 100 ms per inch at any density.
                // At 480 dpi, a 1000 px move takes about 208 ms, and raising speedFactor slows it
                // further.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float { // 속도 조절
                    return speedFactor / displayMetrics.densityDpi
                }
            }
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }
}
