/*
 * Binds one recent search query row: the query text is the row's click target, and the delete
 * button is hidden when the holder is created. Its click handler and accessibility description are
 * still set on every bind.
 */
package com.naver.series.feature.search.intro.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.extension.android.ui.hide
import com.naver.series.feature.search.databinding.RecentSearchQueryItemBinding
import com.naver.series.resource.R

class RecentSearchQueryViewHolder(
    private val binding: RecentSearchQueryItemBinding,
    private val onClickDelete: (item: SearchHistory) -> Unit,
    private val onClickSearchQuery: (query: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.deleteRecentSearchQuery.hide()
    }

    private fun onDeleteClick(history: SearchHistory, v: View) = onClickDelete.invoke(history)

    private fun onSearchQueryClick(history: SearchHistory, v: View) =
        onClickSearchQuery.invoke(history.searchQuery)

    fun bind(item: SearchHistory) {
        // Both listeners capture the bound item, so each rebind replaces them and clicks always
        // report the row's current query.
        binding.recentSearchQuery.text = item.searchQuery
        // The description includes the query text, so each row's delete button announces which
        // query it removes.
        binding.deleteRecentSearchQuery.contentDescription =
            binding.deleteRecentSearchQuery.context.getString(
                R.string.search_history_delete_content_description,
                item.searchQuery,
            )
        binding.deleteRecentSearchQuery.setOnClickListener {
            onDeleteClick(item, it)
        }

        itemView.setOnClickListener {
            onSearchQueryClick(item, it)
        }
    }
}
