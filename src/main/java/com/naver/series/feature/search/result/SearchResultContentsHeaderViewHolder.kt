/*
 * Holds the inflated header binding and fills the sort label from a string resource id carried by
 * the sort state.
 */
package com.naver.series.feature.search.result

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.data.model.common.ListOptions
import com.naver.series.feature.search.databinding.SearchResultContentsHeaderBinding

internal class SearchResultContentsHeaderViewHolder(val binding: SearchResultContentsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: ListOptions.SortTypeUiState) {
        // The Int overload resolves a string resource rather than printing the number.
        binding.textviewSort.setText(item.labelResId)
    }
}
