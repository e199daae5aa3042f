/*
 * Binds the ranking filter row to the contents view model and to a lifecycle owner, which the
 * binding needs to observe LiveData.
 */
package com.naver.series.home.common.ranking

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.RankingItemFilterBinding

class RankingFilterViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val binding: RankingItemFilterBinding,
    viewModel: RankingContentsViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.lifecycleOwner = lifecycleOwner
        // The switch starts at the filter's current value and is unchecked when that value is
        // null.
        binding.separateVolumeSwitch.isChecked =
            viewModel.separateVolumeFilter.value ?: false
        binding.viewModel = viewModel
    }
}
