/*
 * Filters bookmark reports by adapter position: every report is logged, but only those whose
 * position passes the validator reach the PageChangedListener.
 */
package com.naver.series.novel.render.scroll

import com.naver.series.novel.render.PageChangedListener
import timber.log.Timber

class TocPageChangedListenerWrapper(
    val listener: PageChangedListener,
    val validator: (Int) -> Boolean,
) {
    fun onPageChanged(position: Int, bookmark: String) {
        Timber.tag("EpubScrollViewer").d("onPageChanged. position=$position, bookmark=$bookmark")
        // Reports whose position fails the validator are dropped after the log line, so the
        // listener never sees them.
        if (validator(position)) {
            Timber.tag("EpubScrollViewer").d("validation result. true")
            listener.onPageChanged(bookmark)
        }
    }
}
