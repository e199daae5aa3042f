/*
 * Gathers everything the volume list tab needs into one value: the contents, list UI state and
 * pagination, the Compose list and pager states, display flags such as filter, order, offline and
 * adult status, and callbacks. Through those callbacks the tab hands actions back to its owner,
 * such as toggling order or filter, opening a volume, cancelling a download, switching tabs or
 * refreshing paging data from an offset.
 */
package com.naver.series.feature.contents.home.single.volume

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.volume.responsive.ResponsiveRecommendPresentationData
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScroller
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.paging.Pagination

/**
 * As a data class, equals, hashCode and copy cover every property, the function-typed ones
 * included. Six properties are nullable (contents, maxDiscountPassCount, lastReadVolumeNo,
 * relatedInfo, responsiveRecommendItemList and fastScroller), so readers must handle their
 * absence.
 */
data class VolumeListTabContentProperties(
    val contents: ContentsHome.Contents?,
    val rightVolumeFilter: Boolean,
    val toggleRightVolumeFilter: () -> Unit,
    val volumeOrder: VolumeOrder,
    val toggleVolumeOrder: () -> Unit,
    val maxDiscountPassCount: Int?,
    val lazyListState: LazyListState,
    val volumeListUiState: VolumeListUiState,
    val lastReadVolumeNo: Int?,
    val showLatestVolumeLimitMessage: Boolean,
    val moveToTab: (ContentsHomeTabType) -> Unit,
    val relatedInfo: RelatedInfo?,
    val accessVolume: (Volume, Boolean) -> Unit,
    val cancelDownload: (contentsNo: Int, volumeNo: Int) -> Unit,
    val showNoneServiceVolume: () -> Unit,
    val getServerTime: () -> Long,
    val pagination: Pagination,
    val isAdultCertified: Boolean,
    val offlineMode: Boolean,
    val responsiveRecommendItemList: List<ResponsiveRecommendPresentationData>?,
    val responsiveItemPagerState: PagerState,
    val volumeListHeaderCount: Int,
    val hasEventBanner: Boolean,
    val hasResponsiveRecommend: Boolean,
    val serviceType: ServiceType,
    val fastScroller: FastScroller?,
    val refreshPagingData: (offset: Int) -> Unit
)
