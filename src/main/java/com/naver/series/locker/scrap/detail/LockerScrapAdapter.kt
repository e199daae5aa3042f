/*
 * Reuses the base scrap adapter with the phone layout (isTablet false) and adds a row click that
 * passes the tapped scrap to onClick.
 */
package com.naver.series.locker.scrap.detail

import android.view.ViewGroup
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class LockerScrapAdapter(
    private val onClick: (scrap: ViewerScrap) -> Unit
) : BaseLockerScrapAdapter(isTablet = false) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            binding.root.setOnClickListener {
                // The position is read when the click happens. If it or the item at that position
                // is null, the tap is ignored.
                val position = getBindingAdapterPositionOrNull() ?: return@setOnClickListener
                onClick(getItem(position) ?: return@setOnClickListener)
            }
        }
    }
}
