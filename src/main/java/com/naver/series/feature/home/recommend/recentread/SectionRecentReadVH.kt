/*
 * Binds a RecommendFeedItemUiState.RecentRead to a Compose-backed section view and routes its
 * events back through RecentReadVHParams. Each bind builds fresh RecentReadSectionProperties,
 * wiring the UI callbacks to private companion extensions that log to Firebase where needed and
 * then call the host. The last bound state is kept so content changes can bump a scroll-to-start
 * counter. The first visible index is saved to a bundle and restored from one.
 */
package com.naver.series.feature.home.recommend.recentread

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.common.analytics.firebase.logClickItemWithPosition
import com.naver.series.common.analytics.firebase.logClickItemWithDirection
import com.naver.series.common.analytics.firebase.logViewItem
import com.naver.series.core.ui.recyclerview.state.ViewHolderState
import com.naver.series.core.ui.recyclerview.state.ViewHolderStateDelegator
import com.naver.series.core.ui.recyclerview.state.restoreViewHolderState
import com.naver.series.core.ui.recyclerview.state.saveViewHolderState
import com.naver.series.feature.home.recommend.recentread.compose.RecentReadSectionProperties
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import kotlinx.collections.immutable.toImmutableList

class SectionRecentReadVH(
    context: Context,
    private val viewHolderParams: RecentReadVHParams
) : RecyclerView.ViewHolder(SectionRecentReadContentsListView(context)), ViewHolderStateDelegator {
    /**
     * Logs a view event once per holder instance rather than on each bind. contentsView works here
     * because the superclass constructor has already set itemView.
     */
    init {
        FirebaseAnalytics.getInstance(contentsView.context).logViewItem("recent_A")
    }

    private val contentsView: SectionRecentReadContentsListView
        get() = itemView as SectionRecentReadContentsListView

    /**
     * Passed as scrollToStartSignal. It grows only when the recent-read list differs from the
     * previous bind while that tab is selected.
     */
    private var tabChangeCount = 0

    private var recentRead: RecommendFeedItemUiState.RecentRead? = null

    /**
     * Only contents with a newsBannerType report their contentsNo to the host.
     */
    private fun acknowledgeNewsBanner(contents: RecentReadUiState.Contents) {
        if (contents.newsBannerType != null) {
            viewHolderParams.onPositionChanged(contents.contentsNo)
        }
    }

    /**
     * The saved state is keyed by adapter position as a string; for example, position 3 gives key
     * "3".
     */
    override val key: String get() = layoutPosition.toString()

    fun bind(uiState: RecommendFeedItemUiState.RecentRead) {
        // An empty remind tab is not shown. The host is asked to switch to recent-read, and the
        // view keeps its old properties until the next bind.
        if (uiState.currentTab == RecentReadSectionTab.REMIND &&
            uiState.remindTab.list.isEmpty()
        ) {
            viewHolderParams.onTabSelected(RecentReadSectionTab.RECENT_READ)
            return
        }

        // Skipped on the first bind. Example: previous list A, new list B, with RECENT_READ
        // selected, raises the count from 0 to 1. Rebinding equal data leaves it unchanged.
        recentRead?.recentReadTab?.let { before ->
            if (before != uiState.recentReadTab &&
                uiState.currentTab == RecentReadSectionTab.RECENT_READ
            ) {
                tabChangeCount++
            }
        }
        recentRead = uiState
        // restoredIndex is not passed here, so it takes the constructor default rather than any
        // earlier restored value.
        contentsView.properties =
            RecentReadSectionProperties(
                isSectionVisible = uiState.isRecentReadNotEmpty,
                currentTab = uiState.currentTab,
                remindTabVisibility = uiState.isRemindNotEmpty,
                isMoreVisible = uiState.isRecentReadSelected,
                isAdultCertified = uiState.isAdultCertified,
                currentTime = viewHolderParams.currentTime,
                contentsList = uiState.getTabContents().toImmutableList(),
                scrollToStartSignal = tabChangeCount,
                onClickTab = {
                    onTabSelected(uiState, it)
                },
                onClickMore = {
                    onMoreClick()
                },
                onClickReadVolume = { contents, index ->
                    onVolumeViewed(uiState, contents, index)
                },
                onClickItem = { contents, index ->
                    onItemClick(uiState, contents, index)
                },
                onClickMoreItem = {
                    onMoreItemClick()
                },
                onImpression = {
                    onContentsImpression(uiState, it)
                },
                onFling = {
                    logFlickHomeRecent(it)
                }
            )
    }

    override fun restoreState(state: ViewHolderState) {
        // Has effect only after bind has set properties; with null properties nothing is copied. A
        // missing key restores index 0.
        restoreViewHolderState(state) { _, bundle ->
            contentsView.properties = contentsView.properties?.copy(
                restoredIndex = bundle.getInt(SCROLL_POSITION, 0)
            )
        }
    }

    override fun saveState(): ViewHolderState {
        // Stores the index from the section's provider, or 0 if the section has not supplied one
        // yet.
        return saveViewHolderState { _, bundle ->
            bundle.putInt(SCROLL_POSITION, contentsView.firstVisibleIndex)
        }
    }

    companion object {
        private const val SCROLL_POSITION = "SCROLL_POSITION"

        private fun SectionRecentReadVH.logFlickHomeRecent(index: Int) {
            FirebaseAnalytics.getInstance(contentsView.context)
                .logClickItemWithDirection("flick_home_recent", index)
        }

        private fun SectionRecentReadVH.onTabSelected(
            uiState: RecommendFeedItemUiState.RecentRead,
            selectedTab: RecentReadSectionTab
        ) {
            // The logs sent belong to the tab being selected, not the tab being left.
            val integrationLogList = when (selectedTab) {
                RecentReadSectionTab.RECENT_READ -> uiState.recentReadTab.integrationLogList
                RecentReadSectionTab.REMIND -> uiState.remindTab.integrationLogList
            }
            viewHolderParams.onClickTab(selectedTab, uiState.currentTab, integrationLogList)
        }

        private fun SectionRecentReadVH.onMoreClick() {
            viewHolderParams.onClickMore()
        }

        private fun SectionRecentReadVH.onVolumeViewed(
            uiState: RecommendFeedItemUiState.RecentRead,
            contents: RecentReadUiState.Contents,
            index: Int
        ) {
            acknowledgeNewsBanner(contents)
            FirebaseAnalytics.getInstance(contentsView.context)
                .logClickItemWithPosition("recent_volume", index) {
                    putString("contentsNo", contents.contentsNo.toString())
                    putString(
                        "volumeNo",
                        contents.landingVolumeInfo.volumeNo.toString()
                    )
                }
            // The bucket id always comes from the recent-read tab, whatever tab is current; the
            // item-click and impression handlers below do the same.
            viewHolderParams.onClickItem(
                contents,
                uiState.currentTab,
                uiState.recentReadTab.bucketId
            )
        }

        private fun SectionRecentReadVH.onItemClick(
            uiState: RecommendFeedItemUiState.RecentRead,
            contents: RecentReadUiState.Contents,
            index: Int
        ) {
            acknowledgeNewsBanner(contents)
            viewHolderParams.onContentsItemClick(contents, index, uiState.currentTab, uiState.recentReadTab.bucketId)
        }

        private fun SectionRecentReadVH.onMoreItemClick() {
            viewHolderParams.onClickMoreItem()
        }

        private fun SectionRecentReadVH.onContentsImpression(
            uiState: RecommendFeedItemUiState.RecentRead,
            contents: RecentReadUiState.Contents
        ) {
            viewHolderParams.onImpression(contents, uiState.currentTab, uiState.recentReadTab.bucketId)
        }
    }
}
