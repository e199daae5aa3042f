/*
 * Shows each recent search entry as one row, diffing submitted lists with
 * SearchHistoryDataDiffUtil so only changed rows rebind. Every view type gets a
 * RecentSearchQueryViewHolder, and the two click callbacks pass to each holder unchanged.
 */
package com.naver.series.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.RecentSearchQueryItemBinding
import com.naver.series.repository.model.SearchHistoryData

class RecentSearchQueryAdapter(
    private val onClickDelete: (SearchHistoryData) -> Unit,
    private val onClickSearchQuery: (String) -> Unit,
) : ListAdapter<SearchHistoryData, RecyclerView.ViewHolder>(SearchHistoryDataDiffUtil()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RecentSearchQueryViewHolder instances are bound, and onCreateViewHolder never
        // returns another type.
        when (holder) {
            is RecentSearchQueryViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = RecentSearchQueryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RecentSearchQueryViewHolder(
            binding, onClickDelete, onClickSearchQuery
        )
    }
}
