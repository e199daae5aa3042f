/*
 * Shows age-group recommendation pages in a ViewPager with one tab per group, and keeps the two in
 * sync in both directions. Page changes move the tab through TabLayoutOnPageChangeListener, and
 * selecting a tab moves the page. bind stores the feed, redraws the Compose header, submits the
 * groups to AgeGroupPageAdapter and rebuilds the tabs only when their count changes. Tab presses,
 * page flicks and the header's more button are logged or forwarded through AgeGroupVHParams
 * callbacks, which use the feed kept from the last bind.
 */
package com.naver.series.feature.home.recommend.agegroup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.pager.toEventLogCode
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState
import com.naver.series.core.ui.widget.viewpager.PageDirection
import com.naver.series.core.ui.widget.viewpager.PageDraggingListener
import com.naver.series.extension.android.ui.isTabPressed
import com.naver.series.feature.home.databinding.RecommendAgeGroupFeedBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.resource.R

internal class AgeGroupFeedVH(
    private val binding: RecommendAgeGroupFeedBinding,
    private val ageGroupFeedVHParams: AgeGroupVHParams,
) : RecyclerView.ViewHolder(binding.root), ViewHolderStateDelegator {

    /**
     * Item clicks and impressions go straight to the params. Accessibility focus on a page item
     * calls scrollToPageIfNeeded, which moves the pager to that item's page.
     */
    private val pageAdapter: AgeGroupPageAdapter = AgeGroupPageAdapter(
        context = binding.root.context,
        onClickItem = ageGroupFeedVHParams.onClickItem,
        onImpression = ageGroupFeedVHParams.onImpression,
        onPageItemAccessibilityFocused = ::scrollToPageIfNeeded
    )

    /**
     * Holds the last bound feed. It is null until the first bind, and while it is null a tab press
     * logs the tab event but skips item impressions.
     */
    private var feed: RecommendFeedItemUiState.AgeGroupFeed? = null

    init {
        with(binding.viewpagerAgeGroup) {
            adapter = pageAdapter
            isNestedScrollingEnabled = false
            pageMargin = context.resources.getDimensionPixelOffset(
                com.naver.series.feature.home.R.dimen.age_group_feed_width_margin
            )
            // Keeps the tab indicator following swipes. The tab listener below handles the other
            // direction.
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tablayoutAgeGroup))
            addOnPageChangeListener(PageDraggingListener(::logFlick))
        }
        binding.tablayoutAgeGroup.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewpagerAgeGroup.setCurrentItem(tab.position)
                    // Tabs also get selected in code when the page listener moves them, so only
                    // real presses are logged. For example, pressing tab 2 logs airsGen30Tab.
                    if (binding.tablayoutAgeGroup.isTabPressed(tab)) {
                        NdsEventLogger.event("feed", "airsGen${tab.position + 1}0Tab")
                        // getOrNull skips impression logging when the feed has no list or when the
                        // tab index is past its end.
                        feed?.contentsListOfGender?.getOrNull(tab.position)?.let {
                            ageGroupFeedVHParams.logToggleItemImpression(it.integrationLogList.orEmpty())
                        }
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {
                    binding.viewpagerAgeGroup.setCurrentItem(tab.position)
                }
            }
        )
    }

    private fun logFlick(direction: PageDirection) {
        NdsEventLogger.flick("feed", "airsGenFl", direction.toEventLogCode())
    }

    /**
     * The pager only moves when the page differs, which avoids a redundant smooth scroll.
     */
    private fun scrollToPageIfNeeded(age: Int) {
        if (binding.viewpagerAgeGroup.currentItem != age) {
            binding.viewpagerAgeGroup.setCurrentItem(age, true)
        }
    }

    /**
     * The state key is the layout position, so saved state follows the position and not the feed
     * content.
     */
    override val key: String
        get() = layoutPosition.toString()

    fun bind(uiState: RecommendFeedItemUiState.AgeGroupFeed) {
        feed = uiState
        // A feed without a group list is still stored, but nothing is rebound, so the previous
        // header, pages and tabs stay as they were.
        val contentsList = uiState.contentsListOfGender ?: return
        binding.bindHeader(uiState)
        pageAdapter.submitAgeGroups(contentsList, uiState.isAdultCertified)
        with(binding.tablayoutAgeGroup) {
            // Tabs are kept when the count matches. New titles with the same count are therefore
            // not applied, and the selected tab survives a rebind.
            if (tabCount == contentsList.size) {
                return@with
            }
            if (tabCount > 0) {
                removeAllTabs()
            }
            contentsList.forEachIndexed { index, item ->
                val tab = newTab()
                tab.setText(item.title)
                addTab(tab)
                // Selects the page of a group flagged userGeneration, and if several are flagged
                // the last one wins. This only runs when the tabs are rebuilt.
                if (item.moreInfo.userGeneration) {
                    binding.viewpagerAgeGroup.setCurrentItem(index)
                }
            }
        }
    }

    /**
     * The selected tab picks the group whose deep link is opened. Nothing happens when no tab is
     * selected (position -1) or when the index is out of range.
     */
    private fun onMoreClick(uiState: RecommendFeedItemUiState.AgeGroupFeed) {
        val currentGroup = uiState.contentsListOfGender?.getOrNull(
            binding.tablayoutAgeGroup.selectedTabPosition
        ) ?: return
        ageGroupFeedVHParams.onClickMore(currentGroup.moreInfo.deepLink)
    }

    private fun RecommendAgeGroupFeedBinding.bindHeader(
        uiState: RecommendFeedItemUiState.AgeGroupFeed,
    ) {
        headerComposeView.setContent {
            SeriesTheme {
                val moreText = root.context.getString(R.string.more)
                // The content description is the more label followed by the title. A blank title
                // leaves only the more label.
                val moreDescription = listOfNotNull(moreText, uiState.title.takeIf { it.isNotBlank() })
                    .joinToString(" ")
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(
                            text = uiState.title,
                        ),
                        trailing = SeriesHeaderTrailing.Icon(
                            iconRes = R.drawable.ic_chevron_right_bold_18,
                            tint = { LocalSeriesColor.current.b20 },
                            contentDescription = moreDescription,
                            onClick = { onMoreClick(uiState) },
                        ),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = getBySW600dp(16.dp, 0.dp)),
                )
            }
        }
    }

    override fun restoreState(state: ViewHolderState) {
        restoreViewHolderState(state)
    }

    override fun saveState(): ViewHolderState {
        return saveViewHolderState()
    }
}
