/*
 * A horizontal, non-reversed linear layout manager. On phones, each smooth scroll request runs a
 * TopBannerSmoothScroller with a fixed, slower speed instead of the default scroller.
 */
package com.naver.series.feature.home.recommend.benefitpanel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.extension.isTablet

/**
 * The context is kept so that each scroll call can check isTablet.
 */
class TopBannerLayoutManager(private val context: Context): LinearLayoutManager(context, HORIZONTAL, false) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        // On tablets the library's default scroll speed is kept.
        if (context.isTablet()) {
            super.smoothScrollToPosition(recyclerView, state, position)
            return
        }

        val scroller =
            TopBannerSmoothScroller(recyclerView.context).apply {
                // The target must be set before the scroller starts, because the scroller locates
                // the destination view from it.
                targetPosition = position
            }
        // A new scroller is made per call, and starting it replaces any smooth scroll already
        // running.
        startSmoothScroll(scroller)
    }

    companion object TopBannerLayoutManagerCompanion
}
