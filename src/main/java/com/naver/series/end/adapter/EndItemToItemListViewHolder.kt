/*
 * Configures the nested recommendation list once, when the holder is created. Item spacing, item
 * layout, the impression callback and per-item binding are all set up in init. After that, the
 * adapter's bind only has to set the item on the outer binding.
 */
package com.naver.series.end.adapter

import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.databinding.onBind
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.databinding.ContentsItemEndContentsItemToItemBinding
import com.naver.series.databinding.EndContentsItemToItemListBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.AirsItemToItemContents

class EndItemToItemListViewHolder(
    binding: EndContentsItemToItemListBinding,
    onImpressionListener: (AirsItemToItemContents) -> Unit,
    private val itemClickHandler: ItemClickHandler
) : BindingViewHolder(binding) {
    init {
        with(binding.recyclerview) {
            // The same offset dimension is used for horizontal and vertical spacing between items.
            setItemOffset(
                horizontal = R.dimen.recommend_recent_section_offset,
                vertical = R.dimen.recommend_recent_section_offset
            )
            // The trailing block runs for each item with its contents and holder, and impressions
            // of each AirsItemToItemContents go to onImpressionListener.
            onBind(
                layoutId = R.layout.contents_item_end_contents_item_to_item,
                onImpressionListener = onImpressionListener
            ) { contents,  holder ->
                val itemBinding = holder.binding as ContentsItemEndContentsItemToItemBinding
                itemBinding.contents = contents
                itemBinding.itemClickHandler = itemClickHandler
            }
        }
    }
}
