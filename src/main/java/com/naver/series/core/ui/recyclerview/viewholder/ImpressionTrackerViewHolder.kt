/*
 * Adds impression tracking to a typed binding holder. An ImpressionTracker is built on the root
 * view at construction, and its callback passes this holder to onImpression.
 */
package com.naver.series.core.ui.recyclerview.viewholder

import androidx.viewbinding.ViewBinding
import com.naver.series.core.analytics.ImpressionTracker

@Deprecated("use ImpressionTracker")
open class ImpressionTrackerViewHolder<T: ViewBinding>(
    binding: T,
    private val onImpression: (ImpressionTrackerViewHolder<*>) -> Unit,
) : DataBindingViewHolder<T>(binding) {
    private val impressionTracker = ImpressionTracker(binding.root) {
        onImpression(this)
    }
}
