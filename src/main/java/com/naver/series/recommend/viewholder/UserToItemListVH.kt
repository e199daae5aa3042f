/*
 * Binds the AIRS user-to-item grid section, which is built on AirsGridListVH and has a header
 * option button that toggles an info popup. The init block sets up the child list through the base
 * class. initChildAdapter supplies a grid adapter that binds each item and reports impressions.
 * bind stores the section's feature so the option buttons and the layout can reach it.
 */
package com.naver.series.recommend.viewholder

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.ContentsItemRecommendAirsUserToItemBinding
import com.naver.series.databinding.RecommendAirsUserToItemListBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.AirsUserToItemContents
import com.naver.series.recommend.RecommendItemPresenter
import com.naver.series.recommend.ui.RecommendGridContentsListAdapter
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class UserToItemListVH(
    private val context: Context,
    private val binding: RecommendAirsUserToItemListBinding,
    private val presenter: RecommendItemPresenter,
    private val onImpressionListener: (AirsUserToItemContents) -> Unit,
    private val itemClickHandler: ItemClickHandler
) : AirsGridListVH<AirsUserToItemContents>(binding) {

    /**
     * This is null until the first bind, so option clicks before then do nothing. Later binds
     * replace it with the new section's feature.
     */
    private var feature: RecommendHomeSectionFeature.UserToItemListFeature? = null

    init {
        binding.contentsRecyclerview.run {
            initChildRecyclerView(this)
        }
        binding.btnOption.setOnClickListener { onOptionClick(it) }
        binding.btnOptionClose.setOnClickListener { onOptionCloseClick(it) }
    }

    private fun onOptionClick(view: View) {
        feature?.setInfoPopupVisibility(true)
    }

    private fun onOptionCloseClick(view: View) {
        feature?.setInfoPopupVisibility(false)
    }

    override fun initChildAdapter(): RecommendGridContentsListAdapter<out ViewDataBinding, AirsUserToItemContents> =
        RecommendGridContentsListAdapter<ContentsItemRecommendAirsUserToItemBinding, AirsUserToItemContents>(
            context,
            R.layout.contents_item_recommend_airs_user_to_item,
            ::onImpression
        ).apply {
            // Every item gets the shared click handler and the same event model, with no category
            // and the airsUserNew action.
            binder = { item, vh ->
                vh.binding.run {
                    contents = item
                    itemClickHandler = this@UserToItemListVH.itemClickHandler
                    ndsEventModel = NdsEventModel(
                        null,
                        "airsUserNew"
                    )
                }
            }
        }

    private fun onImpression(item: AirsUserToItemContents) {
        // Receives impression callbacks from the adapter built in initChildAdapter and passes each
        // item to onImpressionListener.
        onImpressionListener.invoke(item)
    }

    fun bind(airsUserToItemListFeature: RecommendHomeSectionFeature.UserToItemListFeature) {
        feature = airsUserToItemListFeature
        binding.feature = airsUserToItemListFeature
        binding.presenter = presenter
    }
}
