/*
 * Shows or hides a scroll-to-top button from the list's scroll offset, and smooth-scrolls the list
 * to position 0 when the button is tapped. The offset scrollY is a running sum of the dy values
 * from onScrolled. bind(previousScrollY) can seed it, for example after the view is recreated. The
 * button is visible only while the list can scroll up and the offset reaches the dimension
 * threshold. A disabled button keeps its current visibility.
 */
package com.naver.series.home.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R

class TopScroller(
    private val topButton: View,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    /**
     * This is an estimate built from deltas, not read from the view, so it is only right if it was
     * seeded correctly.
     */
    private var scrollY: Int = 0
    private val scrollTopMinOffset: Int =
        recyclerView.context.run { resources.getDimensionPixelOffset(R.dimen.scroll_top_min_offset) }

    private fun scrollToTop(btnToTop: View) {
        recyclerView.smoothScrollToPosition(0)
    }

    fun bind() {
        // Removing the listener first keeps exactly one registration when bind is called more than
        // once.
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)
        topButton.setOnClickListener {
            scrollToTop(it)
        }
    }

    /**
     * The visibility is set right away from the restored offset, so the button is correct before
     * the first scroll event arrives.
     */
    fun bind(previousScrollY: Int) {
        scrollY = previousScrollY
        if (!topButton.isEnabled) return
        if (recyclerView.canScrollVertically(-1) && scrollY >= scrollTopMinOffset) {
            if (topButton.visibility == View.GONE) {
                topButton.visibility = View.VISIBLE
            }
        } else {
            if (topButton.visibility == View.VISIBLE) {
                topButton.visibility = View.GONE
            }
        }
        bind()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is added even while the button is disabled, so the offset stays correct once it is
        // enabled again; two scrolls of 40px give 80.
        scrollY += dy
        if (!topButton.isEnabled) return
        if (recyclerView.canScrollVertically(-1) && scrollY >= scrollTopMinOffset) {
            if (topButton.visibility == View.GONE) {
                topButton.visibility = View.VISIBLE
            }
        } else {
            if (topButton.visibility == View.VISIBLE) {
                topButton.visibility = View.GONE
            }
        }
    }
}
