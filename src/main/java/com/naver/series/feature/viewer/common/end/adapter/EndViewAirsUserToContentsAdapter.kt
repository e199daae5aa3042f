/*
 * Shows one ContentsRecommendVerticalFeature as a single row in an EndViewVerticalListVH, like the
 * item-based end-page adapter, but with no impressions or integration logs. An item click gives
 * the caller only its contentsNo. A refresh from the holder moves the feature to its next seed and
 * notifies row 0 so it binds again, without calling out to the caller. Item views are restyled
 * from theme attributes through applyViewerStyleItem.
 */
package com.naver.series.feature.viewer.common.end.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.common.ui.recommend.model.ContentsRecommendFeature
import com.naver.series.common.ui.recommend.model.ContentsRecommendVerticalFeature
import com.naver.series.core.ui.databinding.ContentsRecommendVerticalItemBinding
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.databinding.EndViewVerticalContentsListBinding
import com.naver.series.feature.viewer.common.end.viewholder.EndViewVerticalListVH

class EndViewAirsUserToContentsAdapter(
    private val agreeAdultAppointed: Boolean,
    private val onClickItem: (contentsNo: Int) -> Unit,
) : RecyclerViewSingleItemAdapter<ContentsRecommendVerticalFeature, EndViewVerticalListVH>() {
    
    /**
     * Always returns true, so the bound feature never hides the row.
     */
    override fun isVisible(item: ContentsRecommendVerticalFeature): Boolean {
        return true
    }
    
    override fun onBindItemViewHolder(
        holder: EndViewVerticalListVH,
        item: ContentsRecommendVerticalFeature
    ) {
        holder.bindFeature(item)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndViewVerticalListVH {
        val listBinding =
            EndViewVerticalContentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EndViewVerticalListVH(
            binding = listBinding,
            agreeAdultAppointed = agreeAdultAppointed,
            onClickItem = {
                onClickItem(it.contentsNo)
            },
            onImpressionItem =  null,
            ::applyViewerStyleItem
        ).apply {
            refreshCallback = {
                onMoreClicked()
            }
        }
    }
    
    /**
     * Nothing outside the adapter is told here; the tap only changes which seed is shown.
     */
    private fun onMoreClicked() {
        applyToCurrentItem {
            refreshFeature(it)
        }
    }
    
    private fun applyToCurrentItem(
        action: (ContentsRecommendVerticalFeature) -> Unit
    ) {
        // If no item is set, the action is skipped, but row 0 is still notified.
        item?.let {
            action.invoke(it)
        }
        // Position 0 is the only row, so RecyclerView binds it again and bindFeature receives the
        // advanced feature.
        notifyItemChanged(0)
    }
    
    private fun refreshFeature(it: ContentsRecommendVerticalFeature) {
        it.moveToNextSeed()
    }
    
    // Applies the viewer's theme colors and background to a recommended item.
    private fun applyViewerStyleItem(listBinding: ContentsRecommendVerticalItemBinding) {
        val context = listBinding.root.context
        val typedValue = TypedValue()
        // One TypedValue is reused for every block, and each resolveAttribute call overwrites its
        // fields. Text colors come from data, the resolved color.
        typedValue.run {
            context.theme.resolveAttribute(R.attr.endTextColor, this, true)
            listBinding.title.setTextColor(this.data)
        }
        typedValue.run {
            context.theme.resolveAttribute(R.attr.endTextSubColor, this, true)
            listBinding.description.setTextColor(this.data)
        }
        typedValue.run {
            context.theme.resolveAttribute(R.attr.endRecommendBackground, this, true)
            // Here resourceId is the TypedValue's own field, just resolved from
            // endRecommendBackground.
            listBinding.thumbnail.setBackgroundResource(resourceId)
        }
        typedValue.run {
            context.theme.resolveAttribute(R.attr.v_t13, this, true)
            listBinding.topText.setTextColor(this.data)
        }
    }
}
