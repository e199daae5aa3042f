/*
 * Shows an item-to-contents recommendation row whose inner list reports each item's impression to
 * the caller through onImpressionListener. Every event model, for the row and for each item, is
 * named airsItem followed by categoryPosition. The owner should therefore set categoryPosition
 * before calling bind and before the items bind.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.databinding.onBind
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.ContentsItemRecommendAirsItemToItemOldBinding
import com.naver.series.databinding.RecommendAirsItemToContentsOldListBinding
import com.naver.series.extension.toFormattedString
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class ItemToContentsOldListVH(
    val binding: RecommendAirsItemToContentsOldListBinding,
    val onImpressionListener: (ContentsVO) -> Unit,
    private val itemClickHandler: ItemClickHandler
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read when each item binds and when bind runs, so changing it later does not update models
     * already bound. While it is empty, the event name is plain airsItem.
     */
    var categoryPosition: String = ""

    init {
        binding.contentsRecyclerview.run {
            setItemOffset(
                R.dimen.recommend_recent_section_offset,
                R.dimen.recommend_recent_section_offset
            )
            onBind(
                R.layout.contents_item_recommend_airs_item_to_item_old,
                ::onImpression,
                { item: ContentsVO, holder: DataBindingViewHolder<ContentsItemRecommendAirsItemToItemOldBinding> ->
                    holder.binding.run {
                        contents = item
                        itemClickHandler = this@ItemToContentsOldListVH.itemClickHandler
                        // The label joins the 1-based position, passed through
                        // toFormattedString(2), with the item's contentsNo. For example, adapter
                        // position 2 with contentsNo 123 gives 3 (formatted), then a comma, then
                        // 123.
                        ndsEventModel = NdsEventModel(
                            "feed",
                            "airsItem${categoryPosition}",
                            null,
                            "${(holder.bindingAdapterPosition + 1).toFormattedString(2)},${item.contentsNo}"
                        )
                    }
                }
            )
        }
    }

    private fun onImpression(item: ContentsVO) {
        onImpressionListener.invoke(item)
    }

    fun bind(oldAirsItemToContentsListFeature: RecommendHomeSectionFeature.OldAirsItemToContentsListFeature) {
        binding.feature = oldAirsItemToContentsListFeature
        // The row-level model uses the section's contentsNo as its label rather than a position.
        binding.ndsEventModel = NdsEventModel(
            "feed",
            "airsItem${categoryPosition}",
            null,
            oldAirsItemToContentsListFeature.contentsNo
        )
    }
}
