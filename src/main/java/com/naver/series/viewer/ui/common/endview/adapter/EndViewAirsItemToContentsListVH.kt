/*
 * View holder for the item-to-contents section. Its init builds the nested list once, with a
 * data-binding adapter that gives each row its item feature and the shared click handler. Two
 * option buttons flip the bound feature's popup flag. bind only swaps the feature on the binding.
 * Child impressions reach the adapter's callback through onImpression, which passes contentsNo and
 * recommendInfo.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.databinding.ContentsItemEndViewAirsItemToItemBinding
import com.naver.series.databinding.EndViewItemToContentsListBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.recommend.ui.AirsItemToItemContentsFeature

class EndViewAirsItemToContentsListVH(
    val binding: EndViewItemToContentsListBinding,
    val onImpression: (position: Int, info: RecommendInfoVO?) -> Unit,
    private val itemClickHandler: ItemClickHandler
) : EndViewAirsGridListVH<AirsItemToItemContentsFeature>(binding) {

    init {
        val recyclerView = binding.contentsRecyclerview
        // The base calls initChildAdapter from here. That works because binding and
        // itemClickHandler are constructor properties and are already set.
        initChildRecyclerView(recyclerView)
        binding.btnOption.setOnClickListener(::onOptionClick)
        binding.btnOptionClose.setOnClickListener(::onOptionCloseClick)
    }

    private fun onOptionClick(v: View) {
        // Before the first bind there is no feature, so the click does nothing.
        binding.feature?.let {
            it.infoPopupVisibility = true
        }
    }

    private fun onOptionCloseClick(v: View) {
        binding.feature?.let {
            it.infoPopupVisibility = false
        }
    }

    fun bind(feature: EndViewAirsItemToContentsListFeature) {
        binding.feature = feature
    }

    override fun initChildAdapter(): DataBindingBaseAdapter<out ViewDataBinding, AirsItemToItemContentsFeature> {
        val context = binding.root.context
        return DataBindingBaseAdapter<ContentsItemEndViewAirsItemToItemBinding, AirsItemToItemContentsFeature>(
            context,
            R.layout.contents_item_end_view_airs_item_to_item,
            ::onImpression
        ).apply {
            // binder runs for each row and sets that row's feature and the click handler.
            binder = { item, vh ->
                vh.binding.let {
                    it.feature = item
                    it.itemClickHandler = itemClickHandler
                }
            }
        }
    }

    /**
     * Converts a child row into the callback's arguments. It passes contentsNo where the callback
     * expects a position.
     */
    fun onImpression(item: AirsItemToItemContentsFeature) {
        onImpression.invoke(item.contentsNo, item.recommendInfo)
    }

}
