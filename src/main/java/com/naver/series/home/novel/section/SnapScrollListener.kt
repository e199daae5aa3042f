/*
 * Reports which page a snapping list settles on, storing it in scrollPosition and passing it to
 * the callback each time scrolling goes idle.
 */
package com.naver.series.home.novel.section

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SnapScrollListener(private val onSnapPageChangedListener: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    var scrollPosition: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (recyclerView.layoutManager as LinearLayoutManager).run {
                // Prefers the first fully visible item and falls back to the first partly visible
                // one.
                scrollPosition = findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                    ?: findFirstVisibleItemPosition()
                onSnapPageChangedListener(scrollPosition)
            }
        }
    }
}
