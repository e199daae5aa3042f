/*
 * Lists search history entries as rows. SearchHistoryDataDiffUtil compares each submitted list
 * with the previous one, so only changed rows are rebound. Each row receives the delete and
 * query-click callbacks when it is created.
 */
package com.naver.series.feature.search.intro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.feature.search.databinding.RecentSearchQueryItemBinding
import com.naver.series.feature.search.intro.adapter.diffutil.SearchHistoryDataDiffUtil
import com.naver.series.feature.search.intro.adapter.viewholder.RecentSearchQueryViewHolder

class RecentSearchQueryAdapter(
    private val onClickDelete: (item: SearchHistory) -> Unit,
    private val onClickSearchQuery: (query: String) -> Unit,
) : ListAdapter<SearchHistory, RecyclerView.ViewHolder>(SearchHistoryDataDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentSearchQueryViewHolder(
            RecentSearchQueryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickDelete,
            onClickSearchQuery,
        )
    }

    /**
     * The holder parameter has the base ViewHolder type, so the type check guards the call. Any
     * other holder type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentSearchQueryViewHolder) {
            holder.bind(getItem(position))
        }
    }
}
