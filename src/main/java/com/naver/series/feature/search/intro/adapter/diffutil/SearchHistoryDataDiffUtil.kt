package com.naver.series.feature.search.intro.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.search.SearchHistory

/**
 * A history row is identified by its query; searching it again only changes its date.
 */
class SearchHistoryDataDiffUtil : DiffUtil.ItemCallback<SearchHistory>() {
    override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean =
        oldItem.searchQuery == newItem.searchQuery

    override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean =
        oldItem == newItem
}
