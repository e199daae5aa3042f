/*
 * Bundles, as one immutable value, the pager and list scroll states, the UI states, the display
 * flags and the callbacks for opening volumes, cancelling downloads, filters, ordering, tab moves
 * and paging refresh, so they can be passed together as a single parameter.
 */
package com.naver.series.feature.contents.home.single.ui.tab

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Dp

import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.feature.contents.home.single.volume.responsive.ResponsiveRecommendPresentationData
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScroller
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.paging.Pagination

/**
 * Being a data class, equality checks every field; the function-typed fields compare by reference,
 * so newly created lambdas make otherwise identical instances unequal. relatedInfo,
 * responsiveRecommendItemList and fastScroller may be null.
 */
internal data class ContentsHorizontalPagerProperties(
    val accessVolume: (Volume, Boolean) -> Unit,
    val cancelDownload: (contentsNo: Int, volumeNo: Int) -> Unit,
    val getServerTime: () -> Long,
    val hasEventBanner: Boolean,
    val hasResponsiveRecommend: Boolean,
    val isAdultCertified: Boolean,
    val moveToTab: (ContentsHomeTabType) -> Unit,
    val pagerHeight: Dp,
    val pagerState: SeriesShimmerHorizontalPagerState,
    val pagination: Pagination,
    val relatedInfo: RelatedInfo?,
    val responsiveItemPagerState: PagerState,
    val responsiveRecommendItemList: List<ResponsiveRecommendPresentationData>?,
    val setStoppedVolumeFilter: () -> Unit,
    val toggleRightVolumeFilter: () -> Unit,
    val toggleVolumeOrder: () -> Unit,
    val uiState: ContentsHomeUiState,
    val volumeListHeaderCount: Int,
    val volumeListScrollState: LazyListState,
    val volumeListUiState: VolumeListUiState,
    val serviceType: ServiceType,
    val fastScroller: FastScroller?,
    val refreshPagingData: (offset: Int) -> Unit,
)
