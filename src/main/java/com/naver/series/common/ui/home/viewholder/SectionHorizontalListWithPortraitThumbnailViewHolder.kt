/*
 * Keeps a nested horizontal list's scroll position across recycling of its row, storing layout
 * manager state and the adapter's item ids together. On restore, the saved ids are compared with
 * the current adapter ids, and any difference scrolls the list back to the start. Both lateinit
 * properties must be assigned before saveState or restoreState runs, or reading them throws.
 */
package com.naver.series.common.ui.home.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.databinding.SectionHorizontalListWithPortraitThumbnailBinding
import com.naver.series.common.ui.home.adapter.HorizontalListWithPortraitThumbnailAdapter
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState

internal class SectionHorizontalListWithPortraitThumbnailViewHolder protected constructor() :
    RecyclerView.ViewHolder(null), ViewHolderStateDelegator {
    private lateinit var binding: SectionHorizontalListWithPortraitThumbnailBinding
    private lateinit var adapter: HorizontalListWithPortraitThumbnailAdapter

    /**
     * State is keyed by the row's layout position, not by its contents, so for example a row at
     * position 4 uses key "4".
     */
    override val key: String
        get() = layoutPosition.toString()

    override fun restoreState(state: ViewHolderState) {
        restoreViewHolderState(state) { extraViewState, viewHolderState ->
            run {
                // When no scroll state was saved under the inner list's view id, restore leaves
                // the list unchanged.
                val position = extraViewState[binding.recyclerView.id] ?: return@restoreViewHolderState

                // The saved scroll state only applies while the list still holds the same contents.
                if (!viewHolderState.getIntArray("contents_nos").contentEquals(adapter.itemIds)) {
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    // When there is no layout manager, nothing is restored.
                    binding.recyclerView.layoutManager?.onRestoreInstanceState(position)
                }
            }
        }
    }

    override fun saveState(): ViewHolderState = saveViewHolderState { extraViewState, viewHolderState ->
        run {
            extraViewState.put(binding.recyclerView.id, binding.recyclerView.layoutManager?.onSaveInstanceState())
            // The ids are saved next to the scroll state so restore can detect that the list
            // contents changed.
            viewHolderState.putIntArray("contents_nos", adapter.itemIds)
        }
    }

    companion object
}
