/*
 * Holds the nested recommendation list on a bundle end page. All setup, item spacing and per-row
 * binding, happens once in init, so later rebinds only need to supply new list data.
 */
package com.naver.series.end.bundle

import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.databinding.onBind
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ContentsItemBundleEndRecommendBinding
import com.naver.series.databinding.EndContentsBundlePopularLayoutBinding
import com.naver.series.end.model.BundleRecommendItemModel
import com.naver.series.home.common.ItemClickHandler

class BundleContentsRecommendListViewHolder(
        val itemBinding: EndContentsBundlePopularLayoutBinding,
        private val itemClickHandler: ItemClickHandler
) : BindingViewHolder(itemBinding) {
    init {
        // Item offsets use the outer-margin dimension and the 8dp dimension.
        itemBinding.recyclerview.setItemOffset(
                R.dimen.bundle_contents_outer_margin,
                R.dimen.width_8dp,
                R.dimen.bundle_contents_outer_margin)
        // Every recommendation row receives its model, the shared click handler passed to this
        // holder, and a new event model labelled "setItem".
        itemBinding.recyclerview.onBind<BundleRecommendItemModel, ContentsItemBundleEndRecommendBinding>(
                R.layout.contents_item_bundle_end_recommend
        ) { contentsItem, vh ->
            vh.binding.model = contentsItem
            vh.binding.itemClickHandler = itemClickHandler
            vh.binding.ndsEventModel = NdsEventModel(null, "setItem")
        }
    }
}
