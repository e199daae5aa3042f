/*
 * Adds selection to the reading-notes detail list. Each bound row shows a checked state taken from
 * isCheckedItem. A tap reports the item's key through onClickItem and then rebinds that row so it
 * shows the updated state.
 */
package com.naver.series.feature.locker.scrap.detail.edit

import androidx.compose.runtime.internal.StabilityInferred
import com.naver.series.core.ui.recyclerview.viewholder.DataBindingViewHolder
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.feature.locker.databinding.LockerScrapBookmarkItemBinding
import com.naver.series.feature.locker.scrap.detail.BaseLockerReadingNotesDetailAdapter
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

@StabilityInferred(parameters = 0)
class LockerReadingNotesEditAdapter(
    private val onClickItem: (ViewerScrap.PrimaryKey) -> Unit,
    private val isCheckedItem: (ViewerScrap.PrimaryKey) -> Boolean
) : BaseLockerReadingNotesDetailAdapter(true) {
    override fun onBindViewHolder(holder: DataBindingViewHolder<LockerScrapBookmarkItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        (getItem(position) as ViewerScrap?)?.also { scrapItem ->
            holder.binding.setChecked(isCheckedItem(scrapItem.primaryKey))
            holder.binding.root.setOnClickListener {
                onClickItem(scrapItem.primaryKey)
                // Uses the holder's current position rather than the bound one, which can be stale
                // after list changes. A null position skips the refresh.
                holder.getBindingAdapterPositionOrNull()?.let { notifyItemChanged(it) }
            }
        }
    }
}
