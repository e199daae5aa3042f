/*
 * Bundles everything the recent-read section needs into one value: visibility flags, the selected
 * tab, the items, scroll-restore inputs, and the callbacks that report taps, impressions and
 * flings.
 */
package com.naver.series.feature.home.recommend.recentread.compose

import com.naver.series.feature.home.recommend.recentread.RecentReadSectionTab
import com.naver.series.feature.home.recommend.recentread.RecentReadUiState
import kotlinx.collections.immutable.ImmutableList

/**
 * currentTime is a function, so the time is read each time it is called, not fixed when this value
 * is built.
 */
data class RecentReadSectionProperties(
    val isSectionVisible: Boolean,
    val currentTab: RecentReadSectionTab,
    val remindTabVisibility: Boolean,
    val isMoreVisible: Boolean,
    val isAdultCertified: Boolean,
    val currentTime: () -> Long,
    val contentsList: ImmutableList<RecentReadUiState>,
    val restoredIndex: Int? = null,
    val scrollToStartSignal: Int = 0,
    val onClickTab: (RecentReadSectionTab) -> Unit,
    val onClickMore: () -> Unit,
    val onClickReadVolume: (RecentReadUiState.Contents, Int) -> Unit,
    val onClickItem: (RecentReadUiState.Contents, Int) -> Unit,
    val onClickMoreItem: () -> Unit,
    val onImpression: (RecentReadUiState.Contents) -> Unit,
    val onFling: (Int) -> Unit
)
