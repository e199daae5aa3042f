/*
 * Shows paged gift-box contents in a RecyclerView, with every item using one layout and one view
 * holder type. The view holder reports clicks, impressions and receive taps by adapter position.
 * The adapter then looks up the item at that position and passes it, or data taken from it, to the
 * callbacks supplied by the caller. A NO_POSITION value or an unloaded placeholder is dropped
 * silently, so the callbacks only ever receive loaded items.
 */
package com.naver.series.feature.freebox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.databinding.GiftboxItemBinding
import com.naver.series.core.ui.widget.RoundImageView
import com.naver.series.feature.freebox.viewholder.GiftBoxContentsViewHolder

internal class GiftBoxPagingAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val loadThumbnail: (RoundImageView, String?, Boolean) -> Unit,
    private val onClickContents: (view: View, contentsNo: Int, integrationLogList: List<IntegrationLog>?) -> Unit,
    private val onImpressionContents: (integrationLogList: List<IntegrationLog>?) -> Unit,
    private val onClickReceiveGiftBox: (GiftBoxContents) -> Unit
) : PagingDataAdapter<GiftBoxContents, GiftBoxContentsViewHolder>(
    diffCallback = object : DiffUtil.ItemCallback<GiftBoxContents>() {
        override fun areItemsTheSame(oldItem: GiftBoxContents, newItem: GiftBoxContents): Boolean {
            // Items are matched by their whole value, so distinct items are never treated as one.
            return oldItem == newItem
        }

        /**
         * DiffUtil reaches this check only after areItemsTheSame has already required full
         * equality, so here it always returns true.
         */
        override fun areContentsTheSame(
            oldItem: GiftBoxContents,
            newItem: GiftBoxContents
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    private fun handleContentsClick(view: View, pos: Int) {
        if (pos == RecyclerView.NO_POSITION) return
        val content = getItem(pos) ?: return
        // The value passed as contentsNo is the item's contentsCount. The log list keeps only the
        // categories that are IntegrationLog instances, and null categories give null.
        onClickContents(view, content.contentsCount, content.contentsCategories?.filterIsInstance<IntegrationLog>())
    }

    private fun handleImpression(pos: Int) {
        if (pos == RecyclerView.NO_POSITION) return
        val content = getItem(pos) ?: return
        onImpressionContents(content.contentsCategories?.filterIsInstance<IntegrationLog>())
    }

    private fun handleReceiveClick(pos: Int) {
        if (pos == RecyclerView.NO_POSITION) return
        val content = getItem(pos) ?: return
        onClickReceiveGiftBox(content)
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id as the view type yields a single type, so onCreateViewHolder
        // never looks at viewType.
        return R.layout.giftbox_item
    }

    override fun onBindViewHolder(holder: GiftBoxContentsViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and that row is left
        // unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftBoxContentsViewHolder {
        val binding = GiftboxItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The handlers are method references, so the holder reports only positions and the adapter
        // resolves them against the paged data current at that moment.
        return GiftBoxContentsViewHolder(
            binding = binding,
            lifecycleScope = lifecycleScope,
            loadThumbnail = loadThumbnail,
            onClickContents = ::handleContentsClick,
            onImpressionContents = ::handleImpression,
            onClickReceiveGiftBox = ::handleReceiveClick,
        )
    }
}
