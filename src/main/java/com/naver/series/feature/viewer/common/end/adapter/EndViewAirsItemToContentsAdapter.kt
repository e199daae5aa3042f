/*
 * Shows one ContentsRecommendVerticalFeature as a single row on the viewer's end page, using an
 * EndViewVerticalListVH that passes item clicks and impressions, with their integration logs, back
 * to the caller. When the holder fires its refresh callback, the adapter first calls onClickMore,
 * then moves the feature to its next seed and notifies row 0 so the holder binds it again. The
 * holder also gets applyViewerStyleItem to restyle each item from theme attributes, and a divider
 * drawable id resolved from the theme when the holder is created.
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
import com.naver.series.domain.model.analytics.IntegrationLog

class EndViewAirsItemToContentsAdapter(
    private val agreeAdultAppointed: Boolean,
    private val onClickItem: (contentsNo: Int, List<IntegrationLog>?) -> Unit,
    private val onImpressionItem: (List<IntegrationLog>?) -> Unit,
    private val onClickMore: () -> Unit
) : RecyclerViewSingleItemAdapter<ContentsRecommendVerticalFeature, EndViewVerticalListVH>() {

    /**
     * Always returns true, so the bound feature's content never hides the row.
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
        // Resolves the divider drawable attribute from the parent's theme into a new TypedValue
        // and keeps its resourceId, which the holder receives as its last argument.
        val resourceId =
            TypedValue().run {
                        parent.context.theme.resolveAttribute(R.attr.viewerEndViewAirsDividerDrawable, this, true)
                        resourceId
            }
        val binding = EndViewVerticalContentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EndViewVerticalListVH(
            binding = binding,
            agreeAdultAppointed = agreeAdultAppointed,
            onClickItem = {
                onClickItem(it.contentsNo, it.integrationLogList)
            },
            onImpressionItem = {
                onImpressionItem(it.integrationLogList)
            },
            ::applyViewerStyleItem,
            resourceId,
        ).apply {
            // A refresh from the holder goes through onMoreClicked, so the caller is told before
            // the seed moves.
            refreshCallback = {
                onMoreClicked()
            }
        }
    }

    /**
     * Calls the caller's callback first, then advances the bound feature and redraws the row.
     */
    private fun onMoreClicked() {
        onClickMore()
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
        // The adapter has one row, so position 0 is that row. Notifying it makes RecyclerView call
        // onBindItemViewHolder, which passes the advanced feature to bindFeature.
        notifyItemChanged(0)
    }

    private fun refreshFeature(it: ContentsRecommendVerticalFeature) {
        it.moveToNextSeed()
    }

    // Applies the viewer's theme colors and background to a recommended item.
    private fun applyViewerStyleItem(listBinding: ContentsRecommendVerticalItemBinding) {
        val context = listBinding.root.context
        val typedValue = TypedValue()
        // One TypedValue is reused for every block. Each resolveAttribute call overwrites its
        // fields, so each read sees only the attribute just resolved. Text colors take data, which
        // holds the resolved color.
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
            // Inside run, resourceId belongs to the TypedValue just resolved for
            // endRecommendBackground. It is not the divider id from onCreateViewHolder.
            listBinding.thumbnail.setBackgroundResource(resourceId)
        }
        typedValue.run {
            context.theme.resolveAttribute(R.attr.v_t13, this, true)
            listBinding.topText.setTextColor(this.data)
        }
    }
}
