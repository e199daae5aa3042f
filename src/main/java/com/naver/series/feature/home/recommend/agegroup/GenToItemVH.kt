/*
 * View holder for one age-group row that exposes its binding. From construction it tracks
 * impressions of its item view and reports the current adapter position.
 */
package com.naver.series.feature.home.recommend.agegroup

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.feature.home.databinding.ContentsItemRecommendAgeGroupBinding

internal class GenToItemVH(
    val binding: ContentsItemRecommendAgeGroupBinding,
    private val onImpression: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        ImpressionTracker(itemView) {
            // Returns null while the holder is not bound to an adapter position, and then nothing
            // is reported.
            getBindingAdapterPositionOrNull()?.let(onImpression)
        }
    }
}
