/*
 * RecyclerView holder that hosts a ComposeView and replaces its content with a themed
 * DeepExplorationRemindItem on each bind. Callbacks from the params object are wrapped in lambdas
 * that capture the bound uiState. As a result, impressions, card clicks and viewer clicks all
 * report that item and its integration log list.
 */
package com.naver.series.feature.home.recommend.deepexploration

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.home.R
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * [RecommendFeedItemUiState.DeepExplorationRemind] 데이터가 표시되는 ViewHolder
 */
class DeepExplorationRemindVH(
    context: Context,
    private val params: DeepExplorationRemindVHParams
) : RecyclerView.ViewHolder(
    ComposeView(context).apply {
        /**
         * Full width, with height wrapping the composed content; the top margin comes from a
         * dimension resource and is set once at creation, not on each bind.
         */
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.recommend_margin_top_default)
        }
    }
) {

    // The cast holds because the constructor always passes a ComposeView as the itemView.
    private val composeView: ComposeView
        get() = itemView as ComposeView

    fun bind(uiState: RecommendFeedItemUiState.DeepExplorationRemind) {
        // Each bind calls setContent again, so the composition switches to the newly bound state
        // when the holder is recycled.
        composeView.setContent {
            SeriesTheme {
                // Chooses between 16dp and 24dp through getBySW600dp; the value pads the card
                // horizontally, not the column.
                val horizontalMargin = getBySW600dp(16.dp, 24.dp)
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Keyed on the holder and uiState, so the lambda is rebuilt when either
                    // changes and logs the currently bound item's integration log list.
                    val onImpressionItem = remember(this@DeepExplorationRemindVH, uiState) {
                        { params.onImpressionItem(uiState.integrationLogList) }
                    }
                    // Impression tracking is keyed on the item's contentsNo, and the card is
                    // composed as its content.
                    SeriesGlobalImpressionTrack(
                        key = uiState.contentsNo,
                        onImpression = onImpressionItem,
                    ) {
                        // A card click passes the whole bound uiState to onNewToItemClick.
                        val onClickItem = remember(this@DeepExplorationRemindVH, uiState) {
                            { params.onNewToItemClick(uiState) }
                        }
                        // A viewer click pairs the landing volume info supplied by the card with
                        // this item's integration log list.
                        val onClickViewer = remember(this@DeepExplorationRemindVH, uiState) {
                            { viewerInfo: RecentRead.LandingVolumeInfo ->
                                params.onClickViewer(viewerInfo, uiState.integrationLogList) }
                        }
                        // The horizontal margin is passed in as the item's modifier, so it comes
                        // before the border in the chain and sits outside the card's outline.
                        DeepExplorationRemindItem(
                            uiState = uiState,
                            modifier = Modifier.padding(horizontal = horizontalMargin),
                            onClickItem = onClickItem,
                            onClickViewer = onClickViewer,
                        )
                    }
                }
            }
        }
    }
}
