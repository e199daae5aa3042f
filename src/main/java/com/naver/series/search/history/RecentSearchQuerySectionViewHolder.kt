/*
 * Binds the recent-search section: a nested RecyclerView of queries, an empty view and a
 * delete-all button. Construction wires delete-all and attaches a RecentSearchQueryAdapter with
 * item spacing. Each bind then submits the list and toggles which views show.
 */
package com.naver.series.search.history

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.extension.ItemOffsetDecoration
import com.naver.series.databinding.RecentSearchQuerySectionBinding
import com.naver.series.repository.model.SearchHistoryData

class RecentSearchQuerySectionViewHolder(
    private val binding: RecentSearchQuerySectionBinding,
    private val onClickDeleteAll: () -> Unit,
    onClickDelete: (SearchHistoryData) -> Unit,
    onClickSearchQuery: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.deleteAllRecentSearchQuery.setOnClickListener(this::onDeleteAllClick)
    }

    private fun onDeleteAllClick(view: View) {
        onClickDeleteAll()
    }

    /**
     * Declared between the two init blocks, which run in declaration order, so it is set before
     * the second block assigns it.
     */
    private val adapter = RecentSearchQueryAdapter(onClickDelete, onClickSearchQuery)

    init {
        binding.recyclerview.adapter = adapter
        // The decoration is added once at construction, not in bind, so spacing does not stack up
        // on rebinds.
        itemView.context?.run {
            binding.recyclerview.addItemDecoration(
                ItemOffsetDecoration(
                    this,
                    itemSpace = R.dimen.search_intro_recent_search_query_item_space
                )
            )
        }
    }


    fun bind(list: List<SearchHistoryData>) {
        adapter.submitList(list)
        // An empty list shows only emptyView; a non-empty one shows the list and the delete-all
        // button.
        binding.recyclerview.isVisible = list.isNotEmpty()
        binding.emptyView.isVisible = list.isEmpty()
        binding.deleteAllRecentSearchQuery.isVisible = list.isNotEmpty()
    }
}
