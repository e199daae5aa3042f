/*
 * Shows a horizontal list of contents that belong to a recommended item. All configuration happens
 * once in init: item spacing, plus a row binder that sets each row's contents, the shared click
 * handler, a tracking event model and the outer item's recommendInfo. categoryPosition and the
 * outer binding's item are read when each row is bound, not when the holder is created.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.onBind
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.databinding.RecommendAirsItemToContentsBinding
import com.naver.series.databinding.RecommendAirsItemToContentsListBinding
import com.naver.series.extension.toFormattedString
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.Contents

/**
 * Air's 아이템 기반 작품 리스트
 */
class ItemToContentsListVH(
    val context: Context,
    val binding: RecommendAirsItemToContentsListBinding
): RecyclerView.ViewHolder(binding.root) {

    private val clickHandler = ItemClickHandler()

    /**
     * This value is appended to the event name; while it is empty, the name is just airsItem.
     */
    var categoryPosition: String = ""

    init {
        binding.contentsRecyclerview.run {
            setItemOffset(R.dimen.recommend_recent_section_offset, R.dimen.recommend_recent_section_offset)
            onBind<Contents, RecommendAirsItemToContentsBinding>(R.layout.recommend_airs_item_to_contents) { contents, contentsVH ->
                with(contentsVH.binding) {
                    this.contents = contents

                    this.itemClickHandler = clickHandler

                    this.ndsEventModel = NdsEventModel(
                        "feed",
                        "airsItem${categoryPosition}",
                        null,
                        "${(contentsVH.adapterPosition + 1).toFormattedString(2)},${contents.contentsNo}"
                    )
                    // If the outer item or its recommendInfo is null, the row's recommendInfo is
                    // left unchanged.
                    this@ItemToContentsListVH.binding.item?.recommendInfo?.let { info ->
                        recommendInfo = info
                    }
                }
            }
        }
    }

}
