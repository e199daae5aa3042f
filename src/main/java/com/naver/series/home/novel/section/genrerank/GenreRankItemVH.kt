/*
 * Shows one ranked content row with its thumbnail, rank change, badges, author and an optional
 * free-volume count, and opens the content's detail screen when the row is tapped. The thumbnail
 * is drawn by the loader the adapter passes in.
 */
package com.naver.series.home.novel.section.genrerank

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.setItemBadgeText
import com.naver.series.common.databinding.setRankingChange
import com.naver.series.common.databinding.setThumbnailBadgeList
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ContentsItemHomeRankingChartBinding
import com.naver.series.end.EndActivity
import com.naver.series.extension.startActivity
import com.naver.series.common.ui.ranking.RankingItemUiState

class GenreRankItemVH(
    private val binding: ContentsItemHomeRankingChartBinding,
    private val loadImage: (ImageView, String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Logs the row's event first, then builds the detail intent from the content number and starts
     * it from the tapped view's context.
     */
    private fun openContents(uiState: RankingItemUiState, view: View) {
        NdsEventLogger.event(uiState.ndsAppEvent)
        view.context.run {
            val intent = EndActivity.createActivityIntent(this, uiState.contentsNo)
            intent.startActivity(this)
        }
    }

    fun bind(uiState: RankingItemUiState) = with(binding) {
        // Reassigned on every bind so a recycled row opens the item it currently displays.
        layoutRankingItem.setOnClickListener { view ->
            openContents(uiState, view)
        }
        loadImage(thumbnail, uiState.thumbnail, uiState.isAppointedRestriction)

        propertyBadge.setThumbnailBadgeList(uiState.propertyBadgeList)
        rankText.text = uiState.totalRank
        diffRankText.setRankingChange(uiState.rankBadge, uiState.totalRankDiff)
        titleName.setItemBadgeText(uiState.title, uiState.isAppointedRestriction, uiState.isSelfRestriction, uiState.stateBadge, null, null)

        // The count and its separating dot share one flag, so the dot never shows alone. The text
        // is only formatted when the count is visible.
        freeVolumeCount.isVisible = uiState.isFreeVolumeCountVisible
        middleDot.isVisible = uiState.isFreeVolumeCountVisible

        if (uiState.isFreeVolumeCountVisible) {
            freeVolumeCount.text = itemView.context.getString(R.string.list_item_free_volume_count, uiState.freeVolumeCount, uiState.volumeUnitName)
        }
        authorName.text = uiState.displayAuthorName
    }
}
