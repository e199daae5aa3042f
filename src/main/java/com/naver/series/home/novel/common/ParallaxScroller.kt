package com.naver.series.home.novel.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves a target image's crop with scrolling so its picture drifts slower than the list. It
 * registers itself on the container at construction and acts only while a target is set and
 * speedRatio is below 1.
 */
class ParallaxScroller(val container: RecyclerView, private val scrollerView: View, private val speedRatio: Float) :
    RecyclerView.OnScrollListener() {

    var target: VerticalOffsetImageView? = null

    init {
        container.addOnScrollListener(this)
    }

    /**
     * Replaces any earlier target; only one image moves at a time.
     */
    fun on(target: VerticalOffsetImageView) {
        this.target = target
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (speedRatio >= 1f) {
            return
        }

        target?.let { verticalOffsetImageView ->
            val center = container.height / 2
            val targetCenter = scrollerView.top + scrollerView.height / 2

            val inverseRatio = 1f - speedRatio
            // Example: container height 1000, scrollerView centred at 500, drawable 600 in a 400
            // view, ratio 0.5: (500 - (500 - 200/0.5/2)) * 0.5 = 100, half the spare height, so a
            // centred row shows a centred crop.
            verticalOffsetImageView.setCropOffset(
                ((targetCenter - (center - (verticalOffsetImageView.drawableActualHeight - verticalOffsetImageView.height) / inverseRatio / 2)) * inverseRatio).toInt()
            )
        }
    }
}
