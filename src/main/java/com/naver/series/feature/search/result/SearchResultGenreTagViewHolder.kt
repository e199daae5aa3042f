/*
 * Hosts the genre/tag section of the search result list: a title and an inner RecyclerView fed by
 * one SearchResultGenreTagListAdapter. updateGenreTags shows or hides the section and submits
 * rows. The ViewHolderStateDelegator members save and restore the inner RecyclerView's state under
 * a fixed key.
 */
package com.naver.series.feature.search.result

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.decoration.ItemMarginDecoration
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderStateWithInnerRecyclerView
import com.naver.series.core.ui.recyclerview.state.saveViewHolderStateWithInnerRecyclerView
import com.naver.series.feature.search.R
import com.naver.series.feature.search.databinding.SearchResultGenreTagListBinding

class SearchResultGenreTagViewHolder(
    private val binding: SearchResultGenreTagListBinding,
    showServiceType: Boolean,
    onClickItem: (SearchResultGenreTagItemUiState) -> Unit
) : RecyclerView.ViewHolder(binding.root), ViewHolderStateDelegator {

    /**
     * The adapter is built once per holder, so every rebind submits to the same adapter and keeps
     * its diff state.
     */
    private val genreTagAdapter =
        SearchResultGenreTagListAdapter(showServiceType, onClickItem)

    init {
        // The margin callback returns false for position 0, so the first item gets no spacing.
        binding.recyclerview.apply {
            addItemDecoration(
                ItemMarginDecoration(
                    binding.root.context,
                    R.dimen.search_result_genre_tag_item_space,
                    0,
                    0,
                    0,
                    // no leading margin before the first item
                    { _, position -> position > 0 }
                )
            )
        }
        binding.recyclerview.adapter = genreTagAdapter
    }

    /**
     * A null list hides the title and list but leaves the adapter's previous rows in place. An
     * empty list keeps the section visible with no rows.
     */
    fun updateGenreTags(item: List<SearchResultGenreTagItemUiState>?) = with(binding) {
        textviewTitle.isVisible = item != null
        recyclerview.isVisible = item != null
        if (item != null) {
            genreTagAdapter.submitList(item)
        }
    }

    /**
     * Every instance returns the same key.
     */
    override val key: String
        get() = "search_result_genre_tag"

    override fun restoreState(state: ViewHolderState) {
        restoreViewHolderStateWithInnerRecyclerView(state, binding.recyclerview)
    }

    override fun saveState(): ViewHolderState {
        return saveViewHolderStateWithInnerRecyclerView(binding.recyclerview)
    }
}
