/*
 * Paged RecyclerView adapter that shows each NonSerialContents in one data-bound item layout. It
 * compares pages with NonSerialDiffUtilCallBack.
 */
package com.naver.series.nonserial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.naver.series.databinding.NonSerialContentsItemBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.nonserial.model.NonSerialContents

class NonSerialContentsAdapter : PagedListAdapter<NonSerialContents, NonSerialViewHolder>(
    NonSerialDiffUtilCallBack()
) {
    /**
     * One handler instance is shared by every bound row.
     */
    private val itemClickHandler = ItemClickHandler()

    /**
     * Every row reports 100, which differs from the header's 400 and the horizontal list's 200.
     */
    override fun getItemViewType(position: Int) = NON_SERIAL_CONTENTS_ITEM_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NonSerialViewHolder {
        with(parent) {
            return NonSerialViewHolder(
                NonSerialContentsItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: NonSerialViewHolder, position: Int) {
        holder.binding.run {
            // getItem returns null for a placeholder that hasn't loaded yet, so the layout must
            // tolerate null contents.
            contents = getItem(position)
            this.itemClickHandler = this@NonSerialContentsAdapter.itemClickHandler
        }
    }

    companion object {
        const val NON_SERIAL_CONTENTS_ITEM_VIEW_TYPE = 100
    }
}
