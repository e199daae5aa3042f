/*
 * Keeps the latest row state in uiState, and both adapters read it through lambdas, so their
 * clicks, impressions, thumbnails and NDS events always use the most recent bind. bind stores the
 * state, replaces the header, submits the two pages and sets the toggle. A toggle click notifies
 * the params, flips isExpanded on the state object itself, and updates the views without a rebind.
 * The two adapters come from createAdapter and differ only in which NDS event they read.
 */
package com.naver.series.feature.home.recommend.ranking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.ranking.RankingItemAdapter
import com.naver.series.common.ui.ranking.RankingItemDiffCallback
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.feature.home.databinding.RecommendHomeRankingContentsListBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.resource.R

/**
 * Ranking row of the recommend feed: the first page of ranked contents, and the second page shown
 * only while the row is expanded. The tag passed to every callback is the row's data type.
 */
internal class RankingFeedVH(
    private val binding: RecommendHomeRankingContentsListBinding,
    private val recRankingVHParams: RankingContentsVHParams,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; callbacks that fire before then pass a null data type.
     */
    private var uiState: RecommendFeedItemUiState.RankingFeed? = null

    /**
     * The event is read when the adapter asks for it, not when the adapter is built.
     */
    private val primaryAdapter = createAdapter { uiState?.firstEvent }
    private val secondaryAdapter = createAdapter { uiState?.secondEvent }

    init {
        binding.rankingRecyclerView1.adapter = primaryAdapter
        binding.rankingRecyclerView2.adapter = secondaryAdapter
        // Layouts without an expansion view get no toggle listener.
        binding.layoutExpansion?.setOnClickListener { onExpansionClick() }
    }

    /**
     * Both adapters hide the free volume count and report clicks and impressions with the row's
     * current data type.
     */
    private fun createAdapter(ndsEvent: () -> NdsEventModel?) = RankingItemAdapter(
        isFreeVolumeCountVisible = false,
        onClickItem = { _, item -> recRankingVHParams.onClickItem(item, uiState?.dataType) },
        loadImage = { imageView, url, isAppointedRestriction ->
            // The adult certification is read when the thumbnail binds, from the latest row state.
            imageView.setThumbnail(
                thumbnailUrl = url,
                defaultThumbnailType = ThumbnailType.SMALL,
                isAppointedRestrictionContents = isAppointedRestriction,
                agreeAdultAppointed = uiState?.isAdultCertified ?: false,
            )
        },
        ndsEventAction = { ndsEvent() },
        onImpression = { contents -> recRankingVHParams.onImpression(contents, uiState?.dataType) },
        diffCallback = RankingItemDiffCallback(),
    )

    /**
     * The state is stored first, so the adapters' callbacks see it from the moment the lists are
     * submitted.
     */
    fun bind(uiState: RecommendFeedItemUiState.RankingFeed) {
        this.uiState = uiState
        // The header is replaced on every bind; its more action reads the state bound here.
        binding.headerComposeView.setContent {
            SeriesTheme {
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(uiState.contentsKey),
                        trailing = SeriesHeaderTrailing.Icon(
                            iconRes = R.drawable.ic_chevron_right_bold_18,
                            tint = { LocalSeriesColor.current.b20 },
                            contentDescription = binding.root.context.getString(R.string.more),
                            onClick = { recRankingVHParams.onClickMore(uiState, uiState.dataType) },
                        ),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // The first page always shows; the second only while the row is expanded.
        val (firstPage, secondPage) = uiState.pagedContents
        primaryAdapter.submitList(firstPage)
        secondaryAdapter.submitList(secondPage)
        // Without a second page there is nothing to expand, so the toggle is hidden.
        binding.layoutExpansion?.isVisible = secondPage.isNotEmpty()
        // A row marked expanded but with an empty second page is shown collapsed.
        applyExpansion(uiState.isExpanded && secondPage.isNotEmpty())
    }

    /**
     * Does nothing before the first bind. The callback gets the state before the flip, so
     * onClickExpand sees isExpanded false. The flip changes the shared state object, so a later
     * bind of that same object keeps the new expansion.
     */
    private fun onExpansionClick() {
        val state = uiState ?: return
        if (state.isExpanded) {
            recRankingVHParams.onClickCollapse(state, state.dataType)
        } else {
            recRankingVHParams.onClickExpand(state, state.dataType)
        }
        state.isExpanded = !state.isExpanded
        applyExpansion(state.isExpanded)
    }

    /**
     * Shows or hides the second list with its divider and sets the toggle's checked state; either
     * view may be missing, and then it is skipped.
     */
    private fun applyExpansion(isExpanded: Boolean) {
        binding.rankingRecyclerView2WithDivider?.isVisible = isExpanded
        binding.expansionText?.isChecked = isExpanded
    }
}
