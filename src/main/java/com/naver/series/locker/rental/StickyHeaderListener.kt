/*
 * Slides a header view up as a RecyclerView scrolls, setting its translationY from the list's
 * vertical scroll offset on each scroll event so it follows the top of the content until fully
 * hidden.
 */
package com.naver.series.locker.rental

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class StickyHeaderListener(val stickyHeader: View) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A zero dy, as on a layout pass, counts as UP.
        val state = if (dy >= 0) "UP" else "DOWN"
        val header = stickyHeader
        // Moves the header up with the list, but never further than its own height
        if (TextUtils.equals(state, "UP")) {
            // Example: with height 120, offset 50 gives -50 and offset 200 gives -120, which
            // leaves the header just out of view.
            header.translationY = max(-header.height.toFloat(), min(0f, (-1 * recyclerView.computeVerticalScrollOffset()).toFloat()))
        } else {
            header.translationY = max(-header.height.toFloat(), (-1 * recyclerView.computeVerticalScrollOffset()).toFloat())
        }
    }
}
