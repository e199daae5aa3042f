/*
 * Shows the story tab's main content cards, building one StoryTabMainContentsViewHolder per row
 * and wiring it to callbacks for opening a content by number, sharing, toggling favorite and
 * loading images. It logs each item's impression only once through a flag kept on the item, and it
 * picks the view type from titleVisible. updateFavoriteButtonState lets a caller set the favorite
 * flag on items by content number.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.common.databinding.ImpressionTrackerViewHolder
import com.naver.series.common.widget.recyclerview.BaseListAdapter
import com.naver.series.databinding.StoryTabMainContentsItemBinding
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabMainContentsAdapter(
    private val subTabFontColor: String,
    private val onClickMainContents: (Int) -> Unit,
    private val onClickMainContentsShare: (SubTabSectionUiState.MainContentsUiState) -> Unit,
    private val onClickConcern: (Int, Boolean) -> Unit,
    private val loadImage: (ImageView, String, Boolean) -> Unit,
) : BaseListAdapter<SubTabSectionUiState.MainContentsUiState, StoryTabMainContentsViewHolder>() {

    companion object {
        const val ITEM_TYPE_HEADER_CONTENTS = 0
        const val ITEM_TYPE_CONTENTS = 1
    }

    /**
     * Holders without an adapter position are skipped. Otherwise storyMainContentImp is sent only
     * the first time an item is seen, since impressionLogged stays true on that item object.
     */
    private fun onImpression(vh: ImpressionTrackerViewHolder<StoryTabMainContentsItemBinding>) {
        vh.bindingAdapterPosition.takeIf { pos ->
            pos != RecyclerView.NO_POSITION
        }?.let { pos ->
            val item = getItem(pos)
            if (!item.impressionLogged) {
                item.impressionLogged = true
                AdjustEventHelper.storyMainContentImp(item.trackingInfo)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).titleVisible) ITEM_TYPE_HEADER_CONTENTS else ITEM_TYPE_CONTENTS
    }

    /**
     * Every item with a matching contentsNo is changed, so duplicates stay in step. No notify
     * method is called, so rows already on screen show the new state only after their next bind.
     */
    fun updateFavoriteButtonState(contentsNo: Int, favorite: Boolean) {
        items.filter { it.contentsNo == contentsNo }.forEach { it.favorite = favorite }
    }

    override fun onBindViewHolder(holder: StoryTabMainContentsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryTabMainContentsViewHolder {
        LayoutInflater.from(parent.context)
        // onClickConcern is passed on as requestFavoriteOnOff. viewType is not read, so header
        // rows and plain rows get the same holder class.
        return StoryTabMainContentsViewHolder(
            binding = StoryTabMainContentsItemBinding.inflate(parent.context.getLayoutInflater(), parent, false),
            subTabFontColor = subTabFontColor,
            onImpression = ::onImpression,
            onClickMainContents = onClickMainContents,
            onClickMainContentsShare = onClickMainContentsShare,
            requestFavoriteOnOff = onClickConcern,
            loadImage = loadImage
        )
    }
}
