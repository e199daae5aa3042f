/*
 * Shows story-tab banner items in a RecyclerView, building one StoryTabBannerViewHolder per row
 * with the shared font color and deeplink launcher. Each holder reports back through onImpression,
 * which finds the item at the holder's current position and logs its banner impression only once,
 * because it flips impressionLogged on the item. The view type comes only from titleVisible,
 * though both types get the same holder class.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.databinding.ImpressionTrackerViewHolder
import com.naver.series.common.widget.recyclerview.BaseListAdapter
import com.naver.series.databinding.StoryTabBannerItemBinding
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabBannerAdapter(
    private val subTabFontColor: String,
    private val startUriActivity: (String) -> Unit
) : BaseListAdapter<SubTabSectionUiState.BannerUiState, StoryTabBannerViewHolder>() {

    companion object {
        const val ITEM_TYPE_HEADER_CONTENTS = 0
        const val ITEM_TYPE_CONTENTS = 1
    }

    /**
     * Holders with NO_POSITION, such as one being removed, are skipped because no item matches
     * them. The flag lives on the item object, so it survives holder recycling but starts false
     * again if the list is replaced with new item instances.
     */
    private fun onImpression(vh: ImpressionTrackerViewHolder<StoryTabBannerItemBinding>) {
        vh.bindingAdapterPosition.takeIf { pos ->
            pos != RecyclerView.NO_POSITION
        }?.let { pos ->
            val item = getItem(pos)
            if (!item.impressionLogged) {
                item.impressionLogged = true
                AdjustEventHelper.storyEventBannerImp(item.trackingInfo)
            }
        }
    }

    /**
     * Rows with a visible section title get ITEM_TYPE_HEADER_CONTENTS (0) and the rest get
     * ITEM_TYPE_CONTENTS (1), so RecyclerView keeps them in separate recycle pools.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).titleVisible) ITEM_TYPE_HEADER_CONTENTS else ITEM_TYPE_CONTENTS
    }

    override fun onBindViewHolder(holder: StoryTabBannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryTabBannerViewHolder {
        return StoryTabBannerViewHolder(
            binding = StoryTabBannerItemBinding.inflate(parent.context.getLayoutInflater(), parent, false),
            subTabFontColor = subTabFontColor,
            onImpression = ::onImpression,
            startUriActivity = startUriActivity
        )
    }
}
