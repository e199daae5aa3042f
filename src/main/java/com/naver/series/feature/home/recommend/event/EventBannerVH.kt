/*
 * Shows a horizontally snapping list of event banners under a header whose trailing chevron fires
 * the more callback. The constructor wires the banner adapter, layout manager and snapper once.
 * Each bind replaces the header content and submits a new banner list. Through the
 * ViewHolderStateDelegator pair, saveState stores the first visible item index in a Bundle keyed
 * by the inner list's view id, and restoreState scrolls back to it. Callbacks from the params
 * object go to the adapter for item clicks and impressions, and to the header for the more click.
 */
package com.naver.series.feature.home.recommend.event

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.event.EventBannerListAdapter
import com.naver.series.core.ui.recyclerview.HorizontalSnapper
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState
import com.naver.series.extension.android.ui.disallowInterceptOnVerticalScroll
import com.naver.series.feature.home.databinding.RecommendEventBannerListBinding
import com.naver.series.feature.home.recommend.curationbanner.CurationBannerLayoutManager
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * The lifecycle scope is only passed to the adapter, while params is kept so the header's more
 * click can reach it on later binds.
 */
class EventBannerVH(
    private val binding: RecommendEventBannerListBinding,
    lifecycleScope: LifecycleCoroutineScope,
    eventBannerVHParams: EventBannerVHParams,
) : RecyclerView.ViewHolder(binding.root), ViewHolderStateDelegator {

    private val params: EventBannerVHParams = eventBannerVHParams

    /**
     * Created here but configured in init, only after the layout manager has been assigned.
     */
    private val snapper = HorizontalSnapper()

    init {
        binding.recyclerView.apply {
            // Built once per holder and reused, so bind only swaps the list it shows.
            adapter = EventBannerListAdapter(
                lifecycleScope = lifecycleScope,
                onClickItem = eventBannerVHParams.onClickItem,
                onImpressionItem = eventBannerVHParams.onImpressionItem,
                false,
            )

            layoutManager = CurationBannerLayoutManager(
                context = itemView.context,
                itemMarginResId = com.naver.series.feature.home.R.dimen.recommend_curation_banner_item_margin,
            )

            disallowInterceptOnVerticalScroll()
        }

        // This must run after the layout manager assignment above, and the hard cast throws if
        // that manager is not a LinearLayoutManager.
        snapper.initHorizontalHelper(binding.recyclerView.layoutManager as LinearLayoutManager)
        snapper.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * The key follows the current layout position, so it changes when the row moves in the feed.
     */
    override val key: String
        get() = layoutPosition.toString()

    fun bind(eventBannerList: RecommendFeedItemUiState.EventBannerList) {
        // setContent rebuilds the header composition on every bind, and the header text does not
        // depend on the bound item.
        binding.headerComposeView.setContent {
            SeriesTheme {
                val event = stringResource(com.naver.series.resource.R.string.event)
                val more = stringResource(com.naver.series.resource.R.string.more)
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(event),
                        trailing = SeriesHeaderTrailing.Icon(
                            iconRes = com.naver.series.resource.R.drawable.ic_chevron_right_bold_18,
                            tint = { LocalSeriesColor.current.b20 },
                            contentDescription = "$more $event",
                            onClick = { params.onClickMore() },
                        ),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = getBySW600dp(
                            general = 16.dp,
                            overSW600dp = 24.dp,
                        ),
                    ),
                )
            }
        }
        (binding.recyclerView.adapter as EventBannerListAdapter).submitList(eventBannerList.data)
    }

    /**
     * Reads the Bundle stored under the inner list's view id. A missing or non-Bundle entry leaves
     * the scroll untouched, while a Bundle without the key gives 0 from getInt.
     */
    override fun restoreState(state: ViewHolderState) {
        restoreViewHolderState(
            savedState = state,
            restoreExtraState = { extraViewState, _ ->
                val eventListState = extraViewState[binding.recyclerView.id]
                val scrollPosition = (eventListState as? Bundle)?.getInt("SCROLL_POSITION")
                if (scrollPosition != null) {
                    // If the layout manager is not linear, nothing happens. An offset of 0 places
                    // the saved item flush with the list's start edge.
                    val layoutManager =
                        binding.recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.scrollToPositionWithOffset(scrollPosition, 0)
                }
            },
        )
    }

    /**
     * The position is read here, before saveViewHolderState runs its lambda, so the lambda stores
     * a fixed value. It falls back to 0 only when the layout manager is not linear.
     */
    override fun saveState(): ViewHolderState {
        val scrollPosition = (binding.recyclerView.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition()
            ?: 0
        return saveViewHolderState(
            viewState = { extraViewState, _ ->
                extraViewState.put(
                    binding.recyclerView.id,
                    bundleOf(
                        "SCROLL_POSITION" to scrollPosition,
                    ),
                )
            }
        )
    }

    companion object
}
