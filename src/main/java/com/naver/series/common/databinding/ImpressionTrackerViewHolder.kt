/*
 * Extends the typed holder with an impression tracker on its root view that passes the holder
 * itself to the callback.
 */
package com.naver.series.common.databinding

import androidx.databinding.ViewDataBinding
import com.naver.series.core.analytics.ImpressionTracker

open class ImpressionTrackerViewHolder<T : ViewDataBinding>(
    binding: T,
    private val onImpression: (ImpressionTrackerViewHolder<T>) -> Unit
) : DataBindingViewHolder<T>(binding) {
    private val impressionTracker =
        ImpressionTracker(binding.root) { onImpression(this) }
}
