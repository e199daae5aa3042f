/*
 * Binds one autocomplete row without a header to its data-binding layout, together with the
 * current input query. A tap runs a search in the hosting SearchActivity: content items pass their
 * title and category, and every other item passes its title only.
 */
package com.naver.series.search.autocomplete

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SearchItemAutoBinding
import com.naver.series.search.SearchActivity
import com.naver.series.search.SearchQueryViewModel
import com.naver.series.search.model.SearchAutoItem

class SearchAutoItemViewHolder(val context: Context, val binding: SearchItemAutoBinding, val viewModel: SearchQueryViewModel?): RecyclerView.ViewHolder(binding.root) {
    /**
     * A null item leaves binding.item unchanged, so a recycled row would keep showing the previous
     * item.
     */
    fun bind(item: SearchAutoItem?) {
        item?.let {
            binding.item = it
        }
        // The query is read when the row is bound. Rows that are already bound update only when
        // the adapter rebinds them.
        binding.inputQuery = viewModel?.inputQuery?.value ?: ""
        itemView.setOnClickListener { view -> onItemClick(item, this, view) }
    }

    /**
     * The cast requires the context to be a SearchActivity; the fragment passes requireActivity().
     * A null item searches an empty string.
     */
    private fun onItemClick(item: SearchAutoItem?, holder: SearchAutoItemViewHolder, view: View) {
        if(item is SearchAutoItem.SearchAutoContents) {
            (holder.context as SearchActivity).searchFromHistory(item.title, item.category)
        }else {
            (holder.context as SearchActivity).searchFromHistory(item?.title?: "")
        }
    }
}
