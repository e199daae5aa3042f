/*
 * Shows a horizontal row of shortcut banner items as one entry of an outer feed list. bind hands
 * the feed item's list to an inner adapter. The adapter's bind and impression hooks go through
 * companion helpers to the callbacks in params. The inner list's scroll state is saved and
 * restored under a key taken from the holder's layout position.
 */
package com.naver.series.feature.home.recommend.shortcut

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.addEdgeSpacingDecoration
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderStateWithInnerRecyclerView
import com.naver.series.core.ui.recyclerview.state.saveViewHolderStateWithInnerRecyclerView
import com.naver.series.core.ui.widget.recyclerview.ViewBindingListAdapter
import com.naver.series.domain.model.recommend.ShortCutBannerItem
import com.naver.series.extension.android.ui.disallowInterceptOnAngle
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.RecommendHomeShortcutBannerBinding
import com.naver.series.feature.home.databinding.RecommendHomeShortcutBannerItemBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

class ShortCutBannerVH(
    private val binding: RecommendHomeShortcutBannerBinding,
    shortCutBannerViewHolderParams: ShortCutBannerVHParams,
) : RecyclerView.ViewHolder(binding.root), ViewHolderStateDelegator {

    /**
     * Kept as a property because the companion helpers receive only the holder and reach the
     * callbacks through it.
     */
    private val params: ShortCutBannerVHParams = shortCutBannerViewHolderParams

    /**
     * The bind hook skips null items, and the second hook passes each item it gets straight to the
     * impression callback.
     */
    private val adapter = ViewBindingListAdapter(
        RecommendHomeShortcutBannerItemBinding::inflate,
        ShortCutBannerItemDiffCallBack(),
        { item, holder -> item?.let { bindItem(this, it, holder) } },
        { notifyImpression(this, it) }
    )

    init {
        // Using the same dimension on both ends gives the first and last items equal outer
        // spacing.
        binding.shortcutBannerRecyclerview.addEdgeSpacingDecoration(
            endSpacingRes = R.dimen.recommend_horizontal_rv_margin_side,
            startSpacingRes = R.dimen.recommend_horizontal_rv_margin_side,
        )
        binding.shortcutBannerRecyclerview.adapter = adapter

        binding.shortcutBannerRecyclerview.disallowInterceptOnAngle(80.0)
    }

    /**
     * State is keyed by slot, not by item: if the feed reorders, the row now at position 3 gets
     * whatever scroll state was saved for position 3.
     */
    override val key: String get() = layoutPosition.toString()

    fun bind(shortCutBannerFeature: RecommendFeedItemUiState.ShortCutBanner) {
        // The adapter compares the new list with the old one using the diff callback given at
        // construction.
        adapter.submitList(shortCutBannerFeature.items)
    }

    override fun restoreState(state: ViewHolderState) {
        restoreViewHolderStateWithInnerRecyclerView(state, binding.shortcutBannerRecyclerview)
    }

    override fun saveState(): ViewHolderState {
        return saveViewHolderStateWithInnerRecyclerView(binding.shortcutBannerRecyclerview)
    }

    private class ShortCutBannerItemDiffCallBack : DiffUtil.ItemCallback<ShortCutBannerItem>() {
        override fun areItemsTheSame(
            oldItem: ShortCutBannerItem,
            newItem: ShortCutBannerItem
        ): Boolean {
            // Identity is full equality, so an item with any changed field counts as a new item
            // and is removed and inserted rather than updated.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ShortCutBannerItem,
            newItem: ShortCutBannerItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        private fun bindItem(
            vh: ShortCutBannerVH,
            item: ShortCutBannerItem,
            holder: ViewBindingListAdapter.BindingHolder<RecommendHomeShortcutBannerItemBinding>,
        ) {
            with(holder.binding) {
                shortcutBannerTitle.text = item.shortcutText
                // The listener is replaced on every bind, so it always captures the item currently
                // shown.
                root.setOnClickListener { onItemClick(vh, item, holder, it) }
            }
        }

        private fun notifyImpression(vh: ShortCutBannerVH, it: ShortCutBannerItem) {
            vh.params.onImpression(it)
        }

        private fun onItemClick(
            vh: ShortCutBannerVH,
            item: ShortCutBannerItem,
            holder: ViewBindingListAdapter.BindingHolder<RecommendHomeShortcutBannerItemBinding>,
            view: View,
        ) {
            // Position is read at click time, so it reflects moves since binding. It is
            // RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
            vh.params.onClickItem(item, holder.bindingAdapterPosition)
        }
    }
}
