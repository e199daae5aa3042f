/*
 * Bundles the values and callbacks that a volume list tab needs to draw and drive its list: scroll
 * and pager state, sort order, list UI state, paging, recommendation and banner flags, and
 * callbacks that toggle the order, move tabs, open volumes, cancel downloads, read server time and
 * refresh paging from an offset. As a data class it compares by every field, and lambda fields
 * compare by reference, so passing a freshly created lambda makes two instances unequal.
 */
package com.naver.series.feature.contents.home.single.volume

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.paging.compose.LazyPagingItems
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.volume.responsive.ResponsiveRecommendPresentationData
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScroller
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.paging.Pagination

/**
 * Every field is a val, so changing a value means building a new instance; LazyListState and
 * PagerState are held as object references, so scroll and page changes are visible through them
 * without a new instance.
 */
data class NoneServiceVolumeListTabContentsProperties(
	val serviceVolumeCount: Int,
	val volumeOrder: VolumeOrder,
	val toggleVolumeOrder: () -> Unit,
	val lazyListState: LazyListState,
	val relatedInfo: RelatedInfo?,
	val volumeListUiState: VolumeListUiState,
	val lastReadVolumeNo: Int?,
	val showLatestVolumeLimitMessage: Boolean,
	val moveToTab: (ContentsHomeTabType) -> Unit,
	val accessVolume: (Volume, Boolean) -> Unit,
	val cancelDownload: (contentsNo: Int, volumeNo: Int) -> Unit,
	val getServerTime: () -> Long,
	val pagination: Pagination,
	val isAdultCertified: Boolean,
	val responsiveRecommendItemList: List<ResponsiveRecommendPresentationData>?,
	val responsiveItemPagerState: PagerState,
	val volumeListHeaderCount: Int,
	val hasEventBanner: Boolean,
	val hasResponsiveRecommend: Boolean,
	val serviceType: ServiceType,
	val fastScroller: FastScroller?,
	val refreshPagingData: (offset: Int) -> Unit,
)
