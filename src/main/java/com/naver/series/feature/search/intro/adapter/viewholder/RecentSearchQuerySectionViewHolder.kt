/*
 * Shows recent search queries in an inner horizontal list, along with a delete-all button and an
 * empty view, and implements ViewHolderStateDelegator so the inner list's position can be saved
 * and restored under a fixed key. The init block connects the adapter, spacing and listeners once
 * for the holder's lifetime. setQueries changes the adapter data and which views are visible.
 */
package com.naver.series.feature.search.intro.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.decoration.ItemOffsetDecoration
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderStateWithInnerRecyclerView
import com.naver.series.core.ui.recyclerview.state.saveViewHolderStateWithInnerRecyclerView
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.feature.search.R
import com.naver.series.feature.search.databinding.RecentSearchQuerySectionBinding
import com.naver.series.feature.search.intro.adapter.RecentSearchQueryAdapter

class RecentSearchQuerySectionViewHolder(
    private val binding: RecentSearchQuerySectionBinding,
    private val onClickDeleteAll: () -> Unit,
    onClickDelete: (item: SearchHistory) -> Unit,
    onClickSearchQuery: (query: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root),
    ViewHolderStateDelegator {
    private val adapter = RecentSearchQueryAdapter(onClickDelete, onClickSearchQuery)

    init {
        // Delete-all takes no item, so it only forwards to onClickDeleteAll.
        binding.deleteAllRecentSearchQuery.setOnClickListener(::onDeleteAllClick)
        binding.recyclerview.adapter = adapter
        // Spacing between query chips is added only when the item view has a context.
        itemView.context?.run {
            binding.recyclerview.addItemDecoration(
                ItemOffsetDecoration(
                    this,
                    spaceId = R.dimen.search_intro_recent_search_query_item_space,
                )
            )
        }
        // When exactly one item is inserted at position 0, the list scrolls back to the start so
        // the new entry is visible. Larger or later insertions leave the scroll position
        // unchanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && itemCount == 1) {
                    binding.recyclerview.scrollToPosition(0)
                }
            }
        })
    }

    override val key: String = "recent_search_query_section"

    private fun onDeleteAllClick(v: View) {
        onClickDeleteAll.invoke()
    }

    /**
     * An empty list shows only the empty view. A non-empty list shows the queries and the
     * delete-all button and hides the empty view.
     */
    fun setQueries(list: List<SearchHistory>) {
        adapter.submitList(list)
        binding.recyclerview.visibility = if (list.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.deleteAllRecentSearchQuery.visibility = if (list.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The restore waits for the inner list's next layout. The listener removes itself first, so
     * the saved state is applied only once per restoreState call.
     */
    override fun restoreState(state: ViewHolderState) {
        // Restore the inner list's state once it has been laid out
        binding.recyclerview.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    restoreViewHolderStateWithInnerRecyclerView(
                        state,
                        binding.recyclerview
                    )
                }
            }
        )
    }

    override fun saveState(): ViewHolderState {
        return saveViewHolderStateWithInnerRecyclerView(binding.recyclerview)
    }
}
