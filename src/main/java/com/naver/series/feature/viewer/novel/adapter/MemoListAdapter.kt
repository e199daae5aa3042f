/*
 * Lists ViewerScrap items in a ListAdapter that uses ViewerScrapDiffCallback to work out updates.
 * It routes three kinds of row click to the caller: highlight, memo and more. Holders know only
 * positions. The private handlers turn each position into a ViewerScrap and then call the matching
 * callback. The more handler also passes along the clicked view.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.viewer.novel.adapter.diffcallback.ViewerScrapDiffCallback
import com.naver.series.feature.viewer.novel.adapter.viewholder.MemoViewHolder
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerMemoListItemBinding

internal class MemoListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickHighlight: (ViewerScrap) -> Unit,
    private val onClickMemo: (ViewerScrap) -> Unit,
    private val onClickMore: (View, ViewerScrap) -> Unit,
) : ListAdapter<ViewerScrap, MemoViewHolder>(ViewerScrapDiffCallback()) {

    override fun onBindViewHolder(holder: MemoViewHolder, position: Int) {
        // The !! expects an item at every bound position. A null here would throw, whereas the
        // click handlers below drop it.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoViewHolder {
        val binding = LayoutViewerMemoListItemBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        // Function references pass the private handlers in, so each holder reports plain positions
        // and never sees the list.
        return MemoViewHolder(
            binding,
            lifecycleScope,
            ::onHighlightClicked,
            ::onMemoClicked,
            ::onMoreClicked
        )
    }

    private fun onHighlightClicked(position: Int) {
        // If the position resolves to no item, the click is ignored rather than passing null to
        // the caller.
        onClickHighlight(getItem(position) ?: return)
    }

    private fun onMemoClicked(position: Int) {
        onClickMemo(getItem(position) ?: return)
    }

    /**
     * The view is forwarded as-is, likely so the caller can anchor something to the clicked
     * control.
     */
    private fun onMoreClicked(view: View, position: Int) {
        onClickMore(view, getItem(position) ?: return)
    }
}
