/*
 * Renders one ranking row from a RankingItemUiState and reports its impressions and clicks. An
 * ImpressionTracker, created once per holder, forwards to the adapter's position-based callback.
 * Bind rewires the click listener and refreshes every view, including the accessibility text for
 * rank, rank change and author, so a reused holder keeps nothing of its previous item. A click
 * logs the state's event model through NdsEventLogger before calling the optional onClickItem.
 */
package com.naver.series.common.ui.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.badge.StateBadgeResource
import com.naver.series.common.ui.badge.applyRankBadge
import com.naver.series.common.ui.badge.applyThumbnailBadge
import com.naver.series.common.ui.badge.selectBadgeResId
import com.naver.series.common.ui.badge.setBadgeResources
import com.naver.series.common.ui.databinding.ContentsItemHomeRankingChartBinding
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.widget.RoundImageView
import com.naver.series.domain.model.contents.ranking.RankBadge
import com.naver.series.extension.android.ui.bindingAdapterPositionOrNull

internal class RankingItemVH(
    private val binding: ContentsItemHomeRankingChartBinding,
    private val onClickItem: ((View, RankingItemUiState) -> Unit)?,
    private val loadImage: (RoundImageView, String, Boolean) -> Unit,
    private val onImpression: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set up in init rather than bind, so each holder has one tracker for its whole lifetime.
        ImpressionTracker(itemView) {
            notifyItemImpression(it)
        }
    }

    private fun notifyItemImpression(view: View) {
        // Skips the callback when no adapter position is available, so the adapter is never asked
        // for an item without a position.
        bindingAdapterPositionOrNull?.also {
            onImpression.invoke(it)
        }
    }

    private fun onItemClick(uiState: RankingItemUiState, view: View) {
        // Logging runs even when onClickItem is null.
        NdsEventLogger.event(uiState.ndsEvent)

        onClickItem?.invoke(view, uiState)
    }

    /**
     * NEW wins over the numeric change. Otherwise 0 gives null, a positive diff uses the up string
     * and a negative one the down string, both with the absolute value: -3 reads as down 3, 5 as
     * up 5.
     */
    private fun buildRankDiffDescription(rankBadge: RankBadge?, rankDiff: Int): String? {
        return when {
            rankBadge == RankBadge.NEW -> {
                itemView.context.getString(R.string.ranking_rank_diff_new_content_description)
            }
            rankDiff == 0 -> {
                null
            }
            rankDiff > 0 -> {
                itemView.context.getString(R.string.ranking_rank_diff_up_content_description, kotlin.math.abs(rankDiff))
            }
            else -> {
                itemView.context.getString(R.string.ranking_rank_diff_down_content_description, kotlin.math.abs(rankDiff))
            }
        }
    }

    fun bind(uiState: RankingItemUiState) {
        // Set again on each bind so the captured uiState belongs to the item now shown, not to an
        // earlier bind of this reused holder.
        binding.containerLayout.setOnClickListener { view ->
            onItemClick(uiState, view)
        }

        loadImage.invoke(binding.thumbnail, uiState.thumbnailUrl, uiState.appointedRestriction)
        binding.propertyBadge.applyThumbnailBadge(uiState.propertyBadges)
        binding.rankText.text = uiState.rankText
        binding.rankText.contentDescription = itemView.context.getString(R.string.ranking_rank_content_description, uiState.rankText)
        binding.diffRankText.applyRankBadge(uiState.rankBadge, uiState.rankDiff)
        val diffRankDescription = buildRankDiffDescription(uiState.rankBadge, uiState.rankDiff)
        binding.diffRankText.contentDescription = diffRankDescription
        // With no description, meaning an unchanged rank, the badge leaves the accessibility tree
        // so a screen reader skips an unlabeled view.
        binding.diffRankText.importantForAccessibility = if (diffRankDescription == null) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.titleName.setBadgeResources(
            uiState.title,
            null,
            null,
            selectBadgeResId(
                uiState.appointedRestriction,
                uiState.adult
            ),
            StateBadgeResource.fromBadge(uiState.stateBadge).badgeResId
        )
        // The count and its dot are shown or hidden together; while hidden, the count keeps
        // whatever text it last had.
        binding.freeVolumeCount.visibility = if (uiState.showFreeVolumeCount) View.VISIBLE else View.GONE
        binding.middleDot.visibility = if (uiState.showFreeVolumeCount) View.VISIBLE else View.GONE
        if (uiState.showFreeVolumeCount) {
            binding.freeVolumeCount.text = itemView.context.getString(
                R.string.list_item_free_volume_count,
                uiState.volumeCount,
                uiState.volumeUnitText
            )
        }
        binding.authorName.text = uiState.authorName
        binding.authorName.contentDescription = itemView.context.getString(R.string.ranking_author_name_content_description, uiState.authorName)
    }
}
