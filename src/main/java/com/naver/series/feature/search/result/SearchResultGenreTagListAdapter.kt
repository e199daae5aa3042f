/*
 * Shows genre and tag items in a RecyclerView and diffs each submitted list, so only changed rows
 * are rebound. Every row holder gets the same showServiceType flag. A click looks up the row's
 * current item and passes it to onClickItem.
 */
package com.naver.series.feature.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.search.databinding.SearchResultGenreTagItemBinding

internal class SearchResultGenreTagListAdapter(
    private val showServiceType: Boolean,
    private val onClickItem: (SearchResultGenreTagItemUiState) -> Unit
) : ListAdapter<SearchResultGenreTagItemUiState, SearchResultGenreTagItemViewHolder>(
    object : DiffUtil.ItemCallback<SearchResultGenreTagItemUiState>() {
        override fun areItemsTheSame(
            oldItem: SearchResultGenreTagItemUiState,
            newItem: SearchResultGenreTagItemUiState
        ): Boolean {
            // An item only matches an item of the same kind, compared by that kind's own key. For
            // example, Genre(genreNo=3) against Tag(tagSeq=3) gives false.
            return when (oldItem) {
                is SearchResultGenreTagItemUiState.Genre -> newItem is SearchResultGenreTagItemUiState.Genre && (oldItem.genreNo == newItem.genreNo)
                is SearchResultGenreTagItemUiState.Tag -> newItem is SearchResultGenreTagItemUiState.Tag && (oldItem.tagSeq == newItem.tagSeq)
            }
        }

        override fun areContentsTheSame(
            oldItem: SearchResultGenreTagItemUiState,
            newItem: SearchResultGenreTagItemUiState
        ): Boolean {
            // The item's own equals decides whether a matched row is rebound.
            return oldItem == newItem
        }
    }
) {

    override fun onBindViewHolder(holder: SearchResultGenreTagItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultGenreTagItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SearchResultGenreTagItemBinding.inflate(inflater, parent, false)
        return SearchResultGenreTagItemViewHolder(binding, showServiceType).also { holder ->
            holder.binding.root.setOnClickListener {

                // The position is read when the click happens, not captured at bind time, so the
                // lookup stays right after inserts or moves. NO_POSITION means the row is not
                // currently bound to a position, so the click is ignored.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(position)?.let { item ->
                    onClickItem(item)
                }
            }
        }
    }

}
