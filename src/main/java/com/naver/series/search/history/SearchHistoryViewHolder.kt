/*
 * Binds one history entry and, on click, reruns its query through the hosting search screen.
 */
package com.naver.series.search.history

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.SearchItemHistoryBinding
import com.naver.series.repository.model.SearchHistoryData
import com.naver.series.search.SearchActivity

class SearchHistoryViewHolder(
    val context: Context,
    val binding: SearchItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchHistoryData) {
        binding.item = item
        itemView.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(it: View) {
        // The holder's context must be a SearchActivity, or this cast throws.
        val context = this.context as SearchActivity
        // Falls back to an error string when the bound item or its query is null.
        val query = this.binding.item?.searchQuery ?: context.getString(R.string.search_query_error)
        context.searchFromHistory(query)
    }
}
