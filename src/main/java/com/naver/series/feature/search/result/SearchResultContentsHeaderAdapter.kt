/*
 * Shows one header row above the search results, with the label of the current sort type as its
 * text, and passes taps on that label to the caller's sort handler. Binding reads the adapter's
 * single item and hands it to the view holder.
 */
package com.naver.series.feature.search.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.data.model.common.ListOptions
import com.naver.series.feature.search.databinding.SearchResultContentsHeaderBinding

internal class SearchResultContentsHeaderAdapter(private val onClickSort: (View) -> Unit) :
    RecyclerViewSingleItemAdapter<ListOptions.SortTypeUiState, SearchResultContentsHeaderViewHolder>() {

    override fun onBindItemViewHolder(holder: SearchResultContentsHeaderViewHolder, item: ListOptions.SortTypeUiState) {
        // Binds from getItem() rather than the item parameter; when getItem() returns null, the
        // holder keeps whatever text it last had.
        getItem()?.let { holder.bindItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultContentsHeaderViewHolder {
        return SearchResultContentsHeaderViewHolder(SearchResultContentsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            // Set once for each created holder, so the callback receives the tapped sort label
            // view itself.
            this.binding.textviewSort.setOnClickListener(onClickSort)
        }
    }
}
