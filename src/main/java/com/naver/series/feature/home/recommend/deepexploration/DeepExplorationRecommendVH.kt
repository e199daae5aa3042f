/*
 * Hosts a Compose deep-exploration card inside a RecyclerView row whose root is a
 * DisallowHorizontalScrollInterceptView. Each bind clears the container's scrolling flag, then
 * compares the item's pager state key with the ComposeView's saveable-id tag and disposes the old
 * composition when they differ. It then sets new content wrapped in the theme and impression
 * tracking. The card's callbacks switch the container's intercept and scrolling flags and pass
 * clicks to the params.
 */
package com.naver.series.feature.home.recommend.deepexploration

import android.view.ViewGroup
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.DisallowHorizontalScrollInterceptView
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.feature.home.R
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

class DeepExplorationRecommendVH(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(createContainer(parent)) {
    /**
     * Fills the row's width and wraps its height; init adds it as the container's only child.
     */
    private val composeView: ComposeView = ComposeView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * The cast holds because the superclass constructor always receives the view built by
     * createContainer.
     */
    private val container: DisallowHorizontalScrollInterceptView
        get() = itemView as DisallowHorizontalScrollInterceptView

    init {
        container.addView(composeView)
    }

    fun bind(
        uiState: RecommendFeedItemUiState.DeepExplorationNewUiState,
        initialPage: Int,
        params: DeepExplorationRecommendVHParams,
        onSettledPageChanged: (Int) -> Unit,
    ) {
        // Holders are recycled, so a scrolling flag left over from the previous item is cleared
        // first.
        container.scrolling = false
        // This has to run before setContent, so content for a new key is composed fresh and not on
        // top of the old composition.
        updateStateKey(uiState.deepExplorationPagerStateKey())
        composeView.setContent {
            SeriesTheme {
                SeriesGlobalImpressionTrack(
                    key = uiState.contentsNo,
                    onImpression = { params.onImpressionItem(uiState.integrationLogList) },
                ) {
                    // The card subtree restarts when the pager state key changes, so initialPage
                    // applies to a new pager.
                    key(uiState.deepExplorationPagerStateKey()) {
                        deepExplorationCard(
                            uiState = uiState,
                            initialPage = initialPage,
                            setDisallowIntercept = { container.disallowInterceptEnabled = it },
                            setVerticalScroll = { container.scrolling = it },
                            onSettledPageChanged = onSettledPageChanged,
                            onClickViewer = {
                                (uiState.buttonLandingVolumeInfo)?.let {
                                    params.onClickViewer(it, uiState.integrationLogList)
                                }
                            },
                            onClickConcernToggle = { params.onFavoriteClick(uiState) },
                            onTapActionButton = { params.onItemClick(uiState) },
                        )
                    }
                }
            }
        }
    }

    // Drops the current composition when the item's state key changes so saved state is not reused.
    private fun updateStateKey(stateKey: String) {
        val currentKey = composeView.getTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag)
        if (currentKey == stateKey) {
            return
        }
        // With key "A" tagged, binding "A" again keeps the composition; binding "B" disposes it
        // and retags, so the next setContent starts clean.
        composeView.disposeComposition()
        composeView.setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, stateKey)
    }

    companion object {
        private fun createContainer(parent: ViewGroup): DisallowHorizontalScrollInterceptView {
            val root = DisallowHorizontalScrollInterceptView(parent.context)
            val topMarginPx = parent.resources.getDimensionPixelSize(
                R.dimen.recommend_margin_top_default
            )
            // RecyclerView.LayoutParams is used so the list applies the top margin from the
            // dimension resource.
            root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = topMarginPx
            }
            return root
        }
    }
}
