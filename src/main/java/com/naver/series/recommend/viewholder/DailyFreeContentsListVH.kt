/*
 * Shows a horizontal list of daily-free contents with a trailing "more" item. All wiring happens
 * once in init through onBindMore, which receives the item layout, the more layout, an item binder
 * and a more-click action. bind only swaps the feature on the binding, and the more action reads
 * that feature at click time, so it always uses the latest bound one.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.ContentsItemRecommendDailyFreeBinding
import com.naver.series.databinding.RecommendDailyFreeContentsListBinding
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.extension.startActivity
import com.naver.series.extension.toFormattedString
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.content.ContentsHomeActivity
import com.naver.series.recommend.ui.onBindMore
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class DailyFreeContentsListVH(val binding: RecommendDailyFreeContentsListBinding, private val itemClickHandler: ItemClickHandler)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.contentsRecyclerview.apply {
            itemAnimator = null

            setItemOffset(R.dimen.home_margin_side, R.dimen.width_8dp, R.dimen.home_margin_side)

            onBindMore<ContentsVO, ContentsItemRecommendDailyFreeBinding>(
                R.layout.contents_item_recommend_daily_free,
                R.layout.recommend_horizontal_contents_list_item_more,
                { contentsItem, holder: DataBindingViewHolder<ContentsItemRecommendDailyFreeBinding> ->
                    holder.binding.apply {
                        contents = contentsItem
                        // The qualifier is needed because inside apply the bare name resolves to
                        // the binding's own itemClickHandler property.
                        itemClickHandler = this@DailyFreeContentsListVH.itemClickHandler
                        // contents is read back from the binding just set, so a null item or
                        // serviceType yields freeUNKNOWNList; the last field is the 1-based
                        // adapter position formatted with toFormattedString(2), and an unbound
                        // holder (NO_POSITION, -1) gives 0.
                        eventLog = NdsEventModel(
                            "feed",
                            "free" + (contents?.serviceType ?: "UNKNOWN") + "List",
                            null,
                            (holder.bindingAdapterPosition + 1).toFormattedString(2)
                        )
                    }
                },
                {
                    // Nothing is launched when no feature is bound or it has no moreServiceType;
                    // otherwise the contents home opens on the daily-free menu.
                    binding.feature?.moreServiceType?.also {
                        ContentsHomeActivity.createActivityIntent(this.context, it, HomeMenuType.DAILY_FREE)
                            .startActivity(context)
                    }
                }
            )
        }
    }

    fun bind(dailyFreeContentsListFeature: RecommendHomeSectionFeature.DailyFreeContentsListFeature) {
        binding.feature = dailyFreeContentsListFeature
    }
}
