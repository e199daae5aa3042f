/*
 * View helpers for the hourly-free ticket UI. One fills a HighlightTextView with a ticket-count
 * string and its highlighted part. The other two set up a ProgressBar so a TickProgressDrawable
 * draws tickets as segments.
 */
package com.naver.series.feature.freebox.hourlyfree

import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.naver.series.core.ui.drawable.TickProgressDrawable
import com.naver.series.core.ui.widget.HighlightTextView
import com.naver.series.feature.freebox.R

internal fun HighlightTextView.setHighlightTicketText(
    @StringRes entireTextResId: Int,
    ticketCount: Int,
) {
    setHighlightAndEntireText(
        context.getString(R.string.hourly_free_tickets_highlight, ticketCount),
        context.getString(entireTextResId, ticketCount),
    )
}

/**
 * Call this before setTicketProgress, which updates the segment count only when the drawable is a
 * TickProgressDrawable.
 */
internal fun ProgressBar.applyTickProgressStyle() {
    progressDrawable = TickProgressDrawable().apply {
        setGap(resources.getDimensionPixelOffset(R.dimen.hourly_free_progress_space))
        setActiveColor(ResourcesCompat.getColor(resources, R.color.b26, context.theme))
        setInactiveColor(ResourcesCompat.getColor(resources, R.color.b24, context.theme))
    }
}

internal fun ProgressBar.setTicketProgress(
    ticketCount: Int,
    ticketMax: Int?,
) {
    // A null ticketMax falls back to 1, both for the drawable's segment count and for max.
    progress = ticketCount
    (progressDrawable as? TickProgressDrawable)?.setCount(ticketMax ?: 1)
    max = ticketMax ?: 1
}
