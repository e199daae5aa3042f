/*
 * Bundles everything the volume-list fast-scroller container works from into one value: list and
 * pager scroll states, the volume list UI state with its pagination, display flags, the header
 * count, and callbacks for tab moves, volume access, download cancelling, server time and page
 * refresh.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.volume.responsive.ResponsiveRecommendPresentationData
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.paging.Pagination

/**
 * fastScroller is nullable because buildFastScroller returns null whenever the list cannot be
 * scrolled; contents and showNoneServiceVolume default to null.
 */
internal data class FastScrollerContainerProperties internal constructor(
    val relatedInfo: RelatedInfo?,
    val lazyListState: LazyListState,
    val volumeListUiState: VolumeListUiState,
    val lastReadVolumeNo: Int?,
    val showLatestVolumeLimitMessage: Boolean,
    val moveToTab: (ContentsHomeTabType) -> Unit,
    val accessVolume: (Volume, Boolean) -> Unit,
    val cancelDownload: (contentsNo: Int, volumeNo: Int) -> Unit,
    val contents: ContentsHome.Contents? = null,
    val showNoneServiceVolume: (() -> Unit)? = null,
    val getServerTime: () -> Long,
    val pagination: Pagination,
    val isAdultCertified: Boolean,
    val responsiveRecommendItemList: List<ResponsiveRecommendPresentationData>?,
    val responsiveItemPagerState: PagerState,
    val hasEventBanner: Boolean,
    val hasResponsiveRecommend: Boolean,
    val volumeListHeaderCount: Int,
    val serviceType: ServiceType,
    val fastScroller: FastScroller?,
    val refreshPagingData: (offset: Int) -> Unit,
) {
    /**
     * Declared in the body, so it is evaluated once at construction and left out of equals,
     * hashCode, copy and toString; a missing volume list becomes empty.
     */
    val volumes = volumeListUiState.volumeList.orEmpty()
}
