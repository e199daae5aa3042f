/*
 * Renders the volume list tab as a column: a filter and sort header, a divider that appears only
 * once the list has scrolled, and the fast-scroll list container. Everything is built from one
 * VolumeListTabContentProperties, whose fields are unpacked into the header and container property
 * objects, and the footer properties pass straight through to the container. The divider reads the
 * same lazyListState that the container's list uses, so scrolling that list is what shows or hides
 * the divider. When contents is null, the tab emits nothing.
 */
package com.naver.series.feature.contents.home.single.volume

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScrollerContainer
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScrollerContainerProperties
import com.naver.series.feature.contents.home.single.volume.sort.VolumeSortHeader
import com.naver.series.feature.contents.home.single.volume.sort.VolumeSortHeaderProperties

/**
 * The footer properties arrive separately from the tab properties and reach FastScrollerContainer
 * unchanged.
 */
@Composable
internal fun VolumeListTabContent(
    properties: VolumeListTabContentProperties,
    seriesFooterProperties: SeriesFooterProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
) {
    // Inside contents?.run, run's receiver is innermost, so a name that exists on both contents
    // and properties resolves to contents first.
    with(properties) {
        // A null contents skips the whole column, header included, rather than showing an empty
        // state.
        contents?.run {
            Column(
                modifier = SeriesLargeScreenDefaults
                    .containerModifier(),
                horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
            ) {
                // 권 목록 필터 및 정렬 헤더
                VolumeSortHeader(
                    VolumeSortHeaderProperties(
                        contentsNo = contentsNo,
                        rightVolumeFilter = rightVolumeFilter,
                        toggleRightVolumeFilter = toggleRightVolumeFilter,
                        orderByFirst = volumeOrder == VolumeOrder.FIRST,
                        toggleVolumeOrder = toggleVolumeOrder,
                        maxDiscountPassCount = maxDiscountPassCount,
                        offlineMode = offlineMode,
                    ),
                )

                // Reading canScrollBackward during composition recomposes this block when it
                // flips. It is false while the list sits at its very start and true once the list
                // has scrolled, so the divider separates the header from the content scrolled
                // under it.
                if (lazyListState.canScrollBackward) {
                    HorizontalDivider(
                        modifier = SeriesLargeScreenDefaults.itemModifier(),
                        thickness = 0.5.dp,
                        color = LocalSeriesColor.current.l02,
                    )
                }

                // The same lazyListState goes to the container, which keeps the divider check
                // above in step with the list's actual scroll position.
                FastScrollerContainer(
                    properties = FastScrollerContainerProperties(
                        relatedInfo = relatedInfo,
                        lazyListState = lazyListState,
                        volumeListUiState = volumeListUiState,
                        lastReadVolumeNo = lastReadVolumeNo,
                        showLatestVolumeLimitMessage = showLatestVolumeLimitMessage,
                        moveToTab = moveToTab,
                        accessVolume = accessVolume,
                        cancelDownload = cancelDownload,
                        contents = contents,
                        showNoneServiceVolume = showNoneServiceVolume,
                        getServerTime = getServerTime,
                        pagination = pagination,
                        isAdultCertified = isAdultCertified,
                        responsiveRecommendItemList = responsiveRecommendItemList,
                        responsiveItemPagerState = responsiveItemPagerState,
                        hasEventBanner = hasEventBanner,
                        hasResponsiveRecommend = hasResponsiveRecommend,
                        volumeListHeaderCount = volumeListHeaderCount,
                        serviceType = serviceType,
                        fastScroller = fastScroller,
                        refreshPagingData = refreshPagingData,
                    ),
                    seriesFooterProperties = seriesFooterProperties,
                    contentsHomeFooterProperties = contentsHomeFooterProperties,
                )
            }
        }
    }
}
