/*
 * Renders one recent search query row and routes taps. The delete button reports the whole
 * SearchHistoryData, while a tap on the row reports only its searchQuery string.
 */
package com.naver.series.search.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.RecentSearchQueryItemBinding
import com.naver.series.repository.model.SearchHistoryData

class RecentSearchQueryViewHolder(
    private val binding: RecentSearchQueryItemBinding,
    private val onClickDelete: (SearchHistoryData) -> Unit,
    private val onClickSearchQuery: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private fun onDeleteClick(searchHistoryData: SearchHistoryData, view: View) {
        onClickDelete(searchHistoryData)
    }

    private fun onItemClick(searchHistoryData: SearchHistoryData, view: View) {
        onClickSearchQuery(searchHistoryData.searchQuery)
    }

    /**
     * Listeners are reset on every bind because holders are recycled; capturing item keeps each
     * click tied to the entry now shown.
     */
    fun bind(item: SearchHistoryData) {
        binding.recentSearchQuery.text = item.searchQuery
        binding.deleteRecentSearchQuery.setOnClickListener { onDeleteClick(item, it) }
        itemView.setOnClickListener { onItemClick(item, it) }
    }
}
