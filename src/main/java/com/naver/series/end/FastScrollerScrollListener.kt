/*
 * Shows and hides the fragment's fast scroller in response to list scrolling. A drag shows it, and
 * any downward scroll makes it visible and restarts a hide timer. The timer job is stored on the
 * fragment so each new scroll cancels the previous one.
 */
package com.naver.series.end

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.NormalContentsEndFragmentBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class FastScrollerScrollListener(
    private val binding: NormalContentsEndFragmentBinding,
    private val fragment: NormalContentsEndFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the start of a user drag calls show(); settling or idle states leave the scroller
        // as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            binding.fastScroller.show()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls and zero offsets, such as dy = -5 or 0, return early, so they neither
        // show the scroller nor restart the timer.
        if (dy < 1) return
        if (binding.fastScroller.visibility != View.VISIBLE) {
            binding.fastScroller.visibility = View.VISIBLE
        }
        // Hide the fast scroller again two seconds after the last scroll
        fragment.pendingJob?.cancel()
        // The job is kept in fragment.pendingJob so the next onScrolled can cancel it; it runs in
        // lifecycleScope and is cancelled with the fragment's lifecycle.
        fragment.pendingJob = fragment.lifecycleScope.launch {
            // Two seconds converts to 2000 ms.
            delay(TimeUnit.SECONDS.toMillis(2))
            if (isActive) {
                fragment.binding.fastScroller.hide()
            }
        }
    }
}
