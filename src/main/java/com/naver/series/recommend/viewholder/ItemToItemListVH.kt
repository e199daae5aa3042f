/*
 * Shows one recommendation section as a grid of item-to-item contents and routes header clicks and
 * child impressions through the bound section feature. bind stores that feature in a nullable
 * field. The refresh, option and close-option clicks change that feature, and impressions read its
 * seed index before calling onImpressionListener. Until bind runs, each of these finds the field
 * null and skips its call on the feature.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import android.view.View
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ContentsItemRecommendAirsItemToItemBinding
import com.naver.series.databinding.RecommendAirsItemToItemListBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.recommend.ui.AirsItemToItemContentsFeature
import com.naver.series.recommend.ui.RecommendGridContentsListAdapter
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class ItemToItemListVH(
    val context: Context,
    val binding: RecommendAirsItemToItemListBinding,
    private val onImpressionListener: (AirsItemToItemContentsFeature, Int) -> Unit,
    private val itemClickHandler: ItemClickHandler,
) :
    AirsGridListVH<AirsItemToItemContentsFeature>(binding) {

    /**
     * Null until bind; the click handlers and onImpression read this field, not binding.feature.
     */
    private var feature: RecommendHomeSectionFeature.AirsItemToItemListV2Feature? = null

    init {
        initChildRecyclerView(binding.contentsRecyclerview)
        binding.sectionRefresh.setOnClickListener { onRefreshClick(this, it) }
        binding.btnOption.setOnClickListener { onOptionClick(this, it) }
        binding.btnOptionClose.setOnClickListener { onOptionCloseClick(this, it) }

    }

    /**
     * Moves the section to its next seed, but the refresh event is logged even when no feature is
     * bound yet.
     */
    private fun onRefreshClick(holder: ItemToItemListVH, view: View) {
        holder.feature?.nextSeed()
        NdsEventLogger.eventOnCurrentScreen("airsItemNewRefresh")
    }

    /**
     * Option and close only flip the popup flag on the feature object, which bind also hands to
     * binding.feature.
     */
    private fun onOptionClick(holder: ItemToItemListVH, view: View) {
        holder.feature?.infoPopupVisibility = true
    }

    private fun onOptionCloseClick(holder: ItemToItemListVH, view: View) {
        holder.feature?.infoPopupVisibility = false
    }

    override fun initChildAdapter(): RecommendGridContentsListAdapter<ContentsItemRecommendAirsItemToItemBinding, AirsItemToItemContentsFeature> {
        return RecommendGridContentsListAdapter<ContentsItemRecommendAirsItemToItemBinding, AirsItemToItemContentsFeature>(
            context,
            R.layout.contents_item_recommend_airs_item_to_item,
            { item: AirsItemToItemContentsFeature -> onImpression(item) })
            .apply {
                // Runs for each child cell: each cell gets its own item as feature, but all share
                // the holder's click handler and an event model built with a null first argument.
                binder = { item, vh ->
                    vh.binding.apply {
                        feature = item
                        setItemClickHandler(this@ItemToItemListVH.itemClickHandler)
                        setNdsEventModel(NdsEventModel(null, "airsItemNew"))
                    }
                }
            }
    }

    // Impressions are only reported once a section is bound, tagged with its current seed
    internal fun onImpression(item: AirsItemToItemContentsFeature) {
        feature?.currentSeedIndex?.let { onImpressionListener(item, it) }
    }

    fun bind(airsItemToItemListV2Feature: RecommendHomeSectionFeature.AirsItemToItemListV2Feature) {
        // Both assignments point at the same object: the field serves clicks and impressions, and
        // the binding variable feeds the layout.
        this.feature = airsItemToItemListV2Feature
        binding.feature = airsItemToItemListV2Feature
    }
}
