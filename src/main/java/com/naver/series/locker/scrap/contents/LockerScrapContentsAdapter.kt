/*
 * Shows paged scrap entries in a RecyclerView and reports a tap as the tapped entry's contentsNo
 * and title. Each row is bound through its binding's item variable. The diff callback matches rows
 * by contentsNo and redraws a matched row when the two items are not equal.
 */
package com.naver.series.locker.scrap.contents

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.data.model.scrap.ViewerScrapContents
import com.naver.series.databinding.ContentsItemLockerScrapBinding
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class LockerScrapContentsAdapter(
    val onClickContents: (contentsNo: Int, contentsTitle: String) -> Unit
) : PagedListAdapter<ViewerScrapContents, BindingViewHolder>(
    diffCallback = object : DiffUtil.ItemCallback<ViewerScrapContents>() {
        /**
         * Identity is contentsNo alone, so an entry whose other fields change is updated in place
         * rather than removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: ViewerScrapContents,
            newItem: ViewerScrapContents
        ): Boolean = oldItem.contentsNo == newItem.contentsNo

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: ViewerScrapContents,
            newItem: ViewerScrapContents
        ): Boolean = oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ContentsItemLockerScrapBinding
        // With placeholders enabled, getItem returns null for a row whose page is not loaded yet,
        // so the binding can receive null here.
        binding.item = getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            ContentsItemLockerScrapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).also { holder ->
            holder.binding.root.setOnClickListener { onItemClick(holder) }
        }

    // Ignores a tap when the holder no longer has an adapter position or when its row is an
    // unloaded placeholder.
    private fun onItemClick(holder: BindingViewHolder) {
        val position = holder.getBindingAdapterPositionOrNull() ?: return
        val item: ViewerScrapContents = getItem(position) ?: return
        onClickContents.invoke(item.contentsNo, item.title)
    }
}
