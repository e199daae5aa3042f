/*
 * Shows a floating top button once the list has scrolled down past a dimension threshold and hides
 * it otherwise, and smooth-scrolls to the first item on click. The offset is summed from
 * onScrolled deltas rather than read from the view. saveState and restoreState carry it through a
 * Bundle so visibility can be recomputed after recreation. While the button is disabled,
 * visibility is left alone.
 */
package com.naver.series.core.ui.widget.recyclerview

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.R
import timber.log.Timber

/**
 * 맨 위로 플로팅 버튼 출력 리스너
 *
 * @param topButton 플로팅 버튼 View
 * @param recyclerView 맨 위로 이동할 RecyclerView
 */
class TopScroller(private val topButton: View, private val recyclerView: RecyclerView) :
    RecyclerView.OnScrollListener() {

    /**
     * 현재 View의 스크롤 Y
     */
    private var scrollY = 0

    /**
     * 플로팅버튼 출력 스크롤 거리
     */
    private val scrollThreshold =
        recyclerView.context.resources.getDimensionPixelOffset(R.dimen.scroll_top_min_offset)

    fun bind() {
        Timber.d("[TopScroller] bind Y = ${recyclerView.scrollY}")
        // Removing first keeps repeated bind calls from registering this listener twice.
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)

        topButton.setOnClickListener(::scrollToTop)
    }

    fun updateVisibility(previousScrollY: Int) {
        // The offset is stored before the enabled check, so saveState keeps it even while the
        // button is disabled.
        this.scrollY = previousScrollY

        if (!topButton.isEnabled) {
            return
        }

        // canScrollVertically(-1) is false at the very top, so the button hides there even if the
        // summed offset is still above the threshold.
        if (recyclerView.canScrollVertically(-1) && scrollY >= scrollThreshold) {
            if (topButton.visibility == HIDDEN_VISIBILITY) {
                topButton.visibility = View.VISIBLE
            }
        } else if (topButton.visibility == View.VISIBLE) {
            topButton.visibility = HIDDEN_VISIBILITY
        }
        bind()
    }

    fun restoreState(savedState: Bundle?) {
        // A null bundle or a missing key restores offset 0, which hides the button when it is
        // enabled.
        this.updateVisibility(savedState?.getInt(KEY_SCROLL_POSITION) ?: 0)
    }

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_SCROLL_POSITION, scrollY)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollY += dy

        if (!topButton.isEnabled) {
            return
        }

        if (recyclerView.canScrollVertically(-1) && scrollY >= scrollThreshold) {
            if (topButton.visibility == HIDDEN_VISIBILITY) {
                // Showing is posted to run after the current scroll callback, while hiding below
                // happens immediately.
                recyclerView.post(::showButton)
            }
        } else if (topButton.visibility == View.VISIBLE) {
            topButton.visibility = HIDDEN_VISIBILITY
        }
    }

    private fun showButton() {
        topButton.visibility = View.VISIBLE
    }

    private fun scrollToTop(@Suppress("UNUSED_PARAMETER") ignored: View) {
        recyclerView.smoothScrollToPosition(0)
    }

    companion object {
        private const val HIDDEN_VISIBILITY = View.GONE
        private const val KEY_SCROLL_POSITION = "top_scroll_position"
    }
}
