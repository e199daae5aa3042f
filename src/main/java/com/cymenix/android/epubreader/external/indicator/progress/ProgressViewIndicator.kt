/*
 * Shows pull-to-end progress in a 50dp ProgressBar styled with a circular drawable, and fills it
 * as the user drags past the end of the content. The base PullEndIndicator decides whether a pull
 * counts. This subclass maps the drag distance to 0–100 progress and, on a full pull, calls the
 * supplied startNextEPub callback.
 */
package com.cymenix.android.epubreader.external.indicator.progress

import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.cymenix.android.epubreader.R
import com.cymenix.android.epubreader.external.indicator.IndicatorStyleHint
import com.cymenix.android.epubreader.external.indicator.PullEndIndicator
import com.cymenix.android.epubreader.internal.library.extension.dpToPx

/**
 * progressView defaults to a bar built by createProgressBar. startNextEPub's Boolean result is
 * returned unchanged from onFullyPulled.
 */
open class ProgressViewIndicator(
    private val context: Context,
    progressView: ProgressBar = createProgressBar(context),
    private val startNextEPub: () -> Boolean
) :
    PullEndIndicator<ProgressBar>(progressView) {

    override fun translateByPercentage(percentage: Int) {
        super.translateByPercentage(percentage)
        // The percentage is used as the progress value directly, which matches the 0–100 range
        // that resetLayout sets.
        indicatorView.progress = percentage
    }

    override fun onFullyPulled(): Boolean {
        return startNextEPub()
    }

    override fun onChangeEpubReaderStyle(style: IndicatorStyleHint) {
    }

    override fun pullHorizontally(dx: Int): Boolean {
        // Progress changes only when the base class accepts the pull; otherwise false is returned
        // and the bar is left as it was.
        if (super.pullHorizontally(dx).not()) {
            return false
        }

        //progress
        val pullPercentage = (dx / thresholdPx) * PROGRESS_MAX_INT
        // Capped at the maximum: with a thresholdPx of 200 and a dx of 400, the scaled value is
        // 200, which is stored as 100.
        indicatorView.progress = pullPercentage.toInt().coerceAtMost(PROGRESS_MAX_INT)

        return true
    }

    override fun pullVertically(dy: Int): Boolean {
        if (super.pullVertically(dy).not()) {
            return false
        }

        //progress
        val pullPercentage = (dy / thresholdPx) * PROGRESS_MAX_INT
        // Uses the same scaling and cap as the horizontal case, with the vertical distance dy.
        indicatorView.progress = pullPercentage.toInt().coerceAtMost(PROGRESS_MAX_INT)

        return true
    }

    override fun resetLayout() {
        super.resetLayout()
        // Sets max back to 100 and clears progress, so each new pull starts from an empty bar.
        indicatorView.max = PROGRESS_MAX_INT
        indicatorView.progress = 0
    }

    companion object {
        private const val PROXY_SIZE_DP = 50
        const val PROGRESS_MAX_INT = 100

        private fun createProgressBar(context: Context): ProgressBar {
            return ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
                // The 50dp size is converted to pixels and used for both width and height, so the
                // bar is square.
                val size = PROXY_SIZE_DP.dpToPx(context)
                it.layoutParams =
                    FrameLayout.LayoutParams(
                        size,
                        size
                    )
                it.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.epub_shape_circular_progress_view)
            }
        }
    }
}
