/*
 * Horizontal-row adapter built on HorizontalBaseAdapter with the
 * non_serial_horizontal_contents_item layout. Its onBindItem hook fills each row's binding with
 * the item, a shared click handler and the optional event model.
 */
package com.naver.series.nonserial.adapter

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.databinding.NonSerialHorizontalContentsItemBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.nonserial.HorizontalBaseAdapter
import com.naver.series.nonserial.model.NonSerialContents

class NonSerialHorizontalListAdapter(
    private val ndsEventModel: NdsEventModel? = null
) : HorizontalBaseAdapter<NonSerialContents, NonSerialHorizontalContentsItemBinding>(
    R.layout.non_serial_horizontal_contents_item
) {
    private val itemClickHandler = ItemClickHandler()

    /**
     * Every row reports 200, distinct from the vertical item type 100 and the header type 400.
     */
    override fun getItemViewType(position: Int) = NON_SERIAL_HORIZONTAL_LIST_VIEW_TYPE

    override fun onBindItem(
        contentsItem: NonSerialContents,
        viewHolder: DataBindingViewHolder<NonSerialHorizontalContentsItemBinding>
    ) {
        viewHolder.binding.run {
            contents = contentsItem
            itemClickHandler = this@NonSerialHorizontalListAdapter.itemClickHandler
            ndsEventModel = this@NonSerialHorizontalListAdapter.ndsEventModel
        }
    }

    companion object {
        const val NON_SERIAL_HORIZONTAL_LIST_VIEW_TYPE = 200
    }
}
