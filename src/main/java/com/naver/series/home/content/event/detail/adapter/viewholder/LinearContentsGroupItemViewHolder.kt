/*
 * Holds one row of a linear contents group and reports its impression to the owner.
 */
package com.naver.series.home.content.event.detail.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.databinding.ContentsItemEventDetailListTypeBinding
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class LinearContentsGroupItemViewHolder(
    val binding: ContentsItemEventDetailListTypeBinding,
    private val onImpression: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The tracker reports the holder's current binding adapter position, and reports nothing
        // when the holder has none.
        ImpressionTracker(binding.root) {
            getBindingAdapterPositionOrNull()?.also(onImpression)
        }
    }
}
