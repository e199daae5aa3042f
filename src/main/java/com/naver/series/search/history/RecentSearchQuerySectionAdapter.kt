/*
 * Wraps the whole recent-search block in a single-item adapter, so it can sit as one section in a
 * larger list. Setting list stores the new history and asks RecyclerView to rebind position 0.
 * That rebind hands the full list to the section holder, which feeds its inner
 * RecentSearchQueryAdapter.
 */
package com.naver.series.search.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.RecentSearchQuerySectionBinding
import com.naver.series.repository.model.SearchHistoryData

class RecentSearchQuerySectionAdapter(
    private val onClickDelete: (SearchHistoryData) -> Unit,
    private val onClickDeleteAll: () -> Unit,
    private val onClickSearchQuery: (String) -> Unit,
) : RecyclerView.Adapter<RecentSearchQuerySectionViewHolder>() {
    override fun onBindViewHolder(holder: RecentSearchQuerySectionViewHolder, position: Int) {
        holder.bind(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentSearchQuerySectionViewHolder {
        val binding = RecentSearchQuerySectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RecentSearchQuerySectionViewHolder(
            binding, onClickDeleteAll, onClickDelete, onClickSearchQuery
        )
    }

    /**
     * The count stays at one even for an empty list, so the section can still show its empty
     * state.
     */
    override fun getItemCount(): Int = 1

    var list: List<SearchHistoryData> = emptyList()
        set(value) {
            // Equal lists are skipped so an unchanged history causes no rebind of the section.
            if (field != value) {
                field = value
                notifyItemChanged(0)
            }
        }
}
