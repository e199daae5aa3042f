/*
 * View holder for the recommendation row. It sets up a child grid once and binds a list feature
 * into the layout. Each child item's binding gets its feature and the click handler. Impressions
 * from the child adapter reach the one-argument onImpression, which unpacks the content number and
 * recommendation info into the callback given at construction.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import androidx.databinding.ViewDataBinding
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.databinding.ContentsItemEndViewAirsUserToItemBinding
import com.naver.series.databinding.EndViewUserToContentsListBinding
import com.naver.series.home.common.ItemClickHandler

class EndViewAirsUserToContentsListVH(
    val binding: EndViewUserToContentsListBinding,
    val onImpression: (contentsNo: Int, recommendInfo: RecommendInfoVO?) -> Unit,
    private val itemClickHandler: ItemClickHandler
) : EndViewAirsGridListVH<EndViewAirsUserToContentsFeature>(binding) {
    init {
        initChildRecyclerView(binding.contentsRecyclerview)
        // The safe call makes a tap before the first bind do nothing, because feature is only set
        // in bind.
        binding.btnOption.setOnClickListener {
            binding.feature?.infoPopupVisibility = true
        }
        binding.btnOptionClose.setOnClickListener {
            binding.feature?.infoPopupVisibility = false
        }
    }

    fun bind(feature: EndViewAirsUserToContentsListFeature) {
        binding.feature = feature
    }

    override fun initChildAdapter(): DataBindingBaseAdapter<out ViewDataBinding, EndViewAirsUserToContentsFeature> {
        return DataBindingBaseAdapter<ContentsItemEndViewAirsUserToItemBinding, EndViewAirsUserToContentsFeature>(
            binding.root.context,
            R.layout.contents_item_end_view_airs_user_to_item,
            ::onImpression
        ).apply {
            // Runs for each child item; the inner binding.binding is the item's generated binding,
            // not this holder's binding field.
            binder = { feature, binding ->
                binding.binding.feature = feature
                binding.binding.itemClickHandler = itemClickHandler
            }
        }

    }

    fun onImpression(feature: EndViewAirsUserToContentsFeature) {
        onImpression(feature.contentsNo, feature.recommendInfo)
    }

}
