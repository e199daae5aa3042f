/*
 * Shows scraps in edit mode with a selection mark per row. The selection state lives outside the
 * adapter: it is read through isCheckedItem when a row is bound and toggled through onClickItem
 * when the row is tapped. After each tap the tapped row is rebound, so its mark shows the
 * resulting state.
 */
package com.naver.series.locker.scrap.detail.edit

import android.view.View
import android.view.ViewGroup
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.databinding.LockerScrapBookmarkItemBinding
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.locker.scrap.detail.BaseLockerScrapAdapter
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class LockerScrapEditAdapter(
    private val onClickItem: (ViewerScrap.PrimaryKey) -> Unit,
    private val isCheckedItem: (ViewerScrap.PrimaryKey) -> Boolean
) : BaseLockerScrapAdapter(
    true
) {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val binding = holder.binding
        // Only bookmark-item rows carry a selection flag. Other view types get just the base class
        // binding.
        if (binding is LockerScrapBookmarkItemBinding) {
            // A position with no loaded item keeps the base binding and gets no selection flag.
            val item = getItem(position) ?: return

            binding.selected = isCheckedItem.invoke(item.primaryKey)
        }
    }

    private fun onItemClicked(holder: BindingViewHolder, view: View) {
        // The listener captures the holder, so the position is looked up at click time. A holder
        // that no longer has a position yields null, and the click is ignored.
        val position = holder.getBindingAdapterPositionOrNull() ?: return
        val item = getItem(position) ?: return
        onClickItem.invoke(item.primaryKey)
        // Rebinding reruns onBindViewHolder, which asks isCheckedItem again. The mark therefore
        // follows whatever onClickItem decided, including when it refused to add an item.
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.binding.root.setOnClickListener {
            onItemClicked(holder, it)
        }
        return holder
    }
}
